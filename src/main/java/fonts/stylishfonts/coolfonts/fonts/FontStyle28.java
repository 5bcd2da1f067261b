package fonts.stylishfonts.coolfonts.fonts;

/**
 * Letters from currency signs.
 */
public class FontStyle28 extends Font {

    public FontStyle28() {
        // It has 26 letters, so both cases match. J, Q and V stay plain.
        super("₳฿₵ĐɆ₣₲ⱧłJ₭Ⱡ₥₦Ø₱QⱤ₴₮ɄV₩ӾɎⱫ");
    }
}
