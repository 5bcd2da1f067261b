package fonts.stylishfonts.coolfonts.fonts;

/**
 * White letters in black circles.
 */
public class FontStyle2 extends Font {

    public FontStyle2() {
        // It has 26 letters, so both cases type the same capitals.
        super("🅐🅑🅒🅓🅔🅕🅖🅗🅘🅙🅚🅛🅜🅝🅞🅟🅠🅡🅢🅣🅤🅥🅦🅧🅨🅩");
    }
}
