package fonts.stylishfonts.coolfonts.fonts;

/**
 * Letters followed by a face with sunglasses.
 */
public class Thobda5 extends Font {

    public Thobda5() {
        // The face comes after every letter of the plain set.
        super(PLAIN, "😎");
    }
}
