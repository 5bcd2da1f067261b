/*
 * Only 26 superscript forms, so capitals type the same as small letters.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Superscript letters.
 */
public class FontStyle22 extends Font {

    public FontStyle22() {
        super("ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖᵠʳˢᵗᵘᵛʷˣʸᶻ");
    }
}
