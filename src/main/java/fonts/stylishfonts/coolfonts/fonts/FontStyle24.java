/*
 * Each plain letter gets one combining mark appended: two code points.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Underlined letters.
 */
public class FontStyle24 extends Font {

    public FontStyle24() {
        super(PLAIN, "\u0332");
    }
}
