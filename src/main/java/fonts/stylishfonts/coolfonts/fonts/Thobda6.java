package fonts.stylishfonts.coolfonts.fonts;

/**
 * Letters followed by a winking face.
 */
public class Thobda6 extends Font {

    public Thobda6() {
        // The face comes after every letter of the plain set.
        super(PLAIN, "😜");
    }
}
