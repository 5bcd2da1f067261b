package fonts.stylishfonts.coolfonts.fonts;

/**
 * Letters from CJK look-alikes.
 */
public class FontStyle29 extends Font {

    public FontStyle29() {
        // It has 26 letters, so lower and upper case type the same.
        super("卂乃匚ᗪ乇千Ꮆ卄丨ﾌҜㄥ爪几ㄖ卩Ɋ尺丂ㄒㄩᐯ山乂ㄚ乙");
    }
}
