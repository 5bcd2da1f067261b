/*
 * Hands Font 52 sans-serif code points, small letters before capitals.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Sans-serif letters.
 */
public class FontStyle15 extends Font {

    public FontStyle15() {
        super("𝖺𝖻𝖼𝖽𝖾𝖿𝗀𝗁𝗂𝗃𝗄𝗅𝗆𝗇𝗈𝗉𝗊𝗋𝗌𝗍𝗎𝗏𝗐𝗑𝗒𝗓𝖠𝖡𝖢𝖣𝖤𝖥𝖦𝖧𝖨𝖩𝖪𝖫𝖬𝖭𝖮𝖯𝖰𝖱𝖲𝖳𝖴𝖵𝖶𝖷𝖸𝖹");
    }
}
