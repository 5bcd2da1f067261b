/*
 * Passes Font 26 small then 26 capital parenthesized code points.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Parenthesized letters.
 */
public class FontStyle21 extends Font {

    public FontStyle21() {
        super("⒜⒝⒞⒟⒠⒡⒢⒣⒤⒥⒦⒧⒨⒩⒪⒫⒬⒭⒮⒯⒰⒱⒲⒳⒴⒵🄐🄑🄒🄓🄔🄕🄖🄗🄘🄙🄚🄛🄜🄝🄞🄟🄠🄡🄢🄣🄤🄥🄦🄧🄨🄩");
    }
}
