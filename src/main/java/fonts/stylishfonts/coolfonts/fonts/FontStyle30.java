package fonts.stylishfonts.coolfonts.fonts;

/**
 * Letters from Greek and Cyrillic look-alikes.
 */
public class FontStyle30 extends Font {

    public FontStyle30() {
        // It has 26 letters, so lower and upper case type the same.
        super("αв¢∂єƒgнιנкℓмησρqяѕтυνωχуz");
    }
}
