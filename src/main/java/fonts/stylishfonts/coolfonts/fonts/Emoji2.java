package fonts.stylishfonts.coolfonts.fonts;

/**
 * Letters followed by sparkles.
 */
public class Emoji2 extends Font {

    public Emoji2() {
        // The sparkles come after every letter of the plain set.
        super(PLAIN, "✨");
    }
}
