/*
 * Maps every letter to itself, so convert returns its input unchanged.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Plain letters.
 */
public class Normal extends Font {

    public Normal() {
        super(PLAIN);
    }
}
