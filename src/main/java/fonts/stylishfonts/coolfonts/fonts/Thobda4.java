package fonts.stylishfonts.coolfonts.fonts;

/**
 * Letters followed by a heart-eyes face.
 */
public class Thobda4 extends Font {

    public Thobda4() {
        // The face comes after every letter of the plain set.
        super(PLAIN, "😍");
    }
}
