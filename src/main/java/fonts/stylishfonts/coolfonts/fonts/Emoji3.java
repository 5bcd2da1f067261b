package fonts.stylishfonts.coolfonts.fonts;

/**
 * Letters followed by fire.
 */
public class Emoji3 extends Font {

    public Emoji3() {
        // The fire comes after every letter of the plain set.
        super(PLAIN, "🔥");
    }
}
