/*
 * Appends one combining mark to each of the 52 plain letters.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Struck-through letters.
 */
public class FontStyle23 extends Font {

    public FontStyle23() {
        super(PLAIN, "\u0336");
    }
}
