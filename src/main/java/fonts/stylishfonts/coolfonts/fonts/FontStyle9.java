package fonts.stylishfonts.coolfonts.fonts;

/**
 * Upside-down letters, typed right to left.
 */
public class FontStyle9 extends Font {

    public FontStyle9() {
        super("ɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz∀ꓭƆꓷƎℲ⅁HIſꓘ˥WNOԀΌꓤS⊥∩ΛMX⅄Z");
    }

    @Override
    public boolean isUpsideDown() {
        // This makes convert reverse the text, so "ab" becomes "qɐ".
        return true;
    }
}
