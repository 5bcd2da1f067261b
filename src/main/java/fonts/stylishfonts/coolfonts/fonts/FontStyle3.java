/*
 * Hands Font 52 bold serif code points, lower case then upper case.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Bold serif letters.
 */
public class FontStyle3 extends Font {

    public FontStyle3() {
        super("𝐚𝐛𝐜𝐝𝐞𝐟𝐠𝐡𝐢𝐣𝐤𝐥𝐦𝐧𝐨𝐩𝐪𝐫𝐬𝐭𝐮𝐯𝐰𝐱𝐲𝐳𝐀𝐁𝐂𝐃𝐄𝐅𝐆𝐇𝐈𝐉𝐊𝐋𝐌𝐍𝐎𝐏𝐐𝐑𝐒𝐓𝐔𝐕𝐖𝐗𝐘𝐙");
    }
}
