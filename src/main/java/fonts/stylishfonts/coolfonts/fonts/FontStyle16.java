/*
 * Hands Font 52 bold sans-serif code points, small letters before capitals.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Bold sans-serif letters.
 */
public class FontStyle16 extends Font {

    public FontStyle16() {
        super("𝗮𝗯𝗰𝗱𝗲𝗳𝗴𝗵𝗶𝗷𝗸𝗹𝗺𝗻𝗼𝗽𝗾𝗿𝘀𝘁𝘂𝘃𝘄𝘅𝘆𝘇𝗔𝗕𝗖𝗗𝗘𝗙𝗚𝗛𝗜𝗝𝗞𝗟𝗠𝗡𝗢𝗣𝗤𝗥𝗦𝗧𝗨𝗩𝗪𝗫𝗬𝗭");
    }
}
