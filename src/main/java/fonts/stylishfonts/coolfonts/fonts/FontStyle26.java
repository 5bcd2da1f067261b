/*
 * Each plain letter is followed by one combining mark, two code points.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Double-underlined letters.
 */
public class FontStyle26 extends Font {

    public FontStyle26() {
        super(PLAIN, "\u0333");
    }
}
