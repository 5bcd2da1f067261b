package fonts.stylishfonts.coolfonts.fonts;

/**
 * Letters followed by a sparkling heart.
 */
public class Emoji extends Font {

    public Emoji() {
        // The heart comes after every letter, so each styled letter grows by it.
        super(PLAIN, "💖");
    }
}
