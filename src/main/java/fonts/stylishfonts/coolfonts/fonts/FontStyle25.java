/*
 * Each of the 52 plain letters is followed by a combining mark.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Slashed letters.
 */
public class FontStyle25 extends Font {

    public FontStyle25() {
        super(PLAIN, "\u0338");
    }
}
