/*
 * Gives Font 52 bold italic sans-serif code points, lower case then upper.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Bold italic sans-serif letters.
 */
public class FontStyle18 extends Font {

    public FontStyle18() {
        super("𝙖𝙗𝙘𝙙𝙚𝙛𝙜𝙝𝙞𝙟𝙠𝙡𝙢𝙣𝙤𝙥𝙦𝙧𝙨𝙩𝙪𝙫𝙬𝙭𝙮𝙯𝘼𝘽𝘾𝘿𝙀𝙁𝙂𝙃𝙄𝙅𝙆𝙇𝙈𝙉𝙊𝙋𝙌𝙍𝙎𝙏𝙐𝙑𝙒𝙓𝙔𝙕");
    }
}
