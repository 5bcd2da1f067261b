/*
 * Each plain letter carries one combining mark, making two-code-point entries.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Letters in sparkles.
 */
public class FontStyle27 extends Font {

    public FontStyle27() {
        super(PLAIN, "\u0489");
    }
}
