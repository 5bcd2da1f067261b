/*
 * Gives Font 52 monospace code points, lower case first, then capitals.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Monospace letters.
 */
public class FontStyle7 extends Font {

    public FontStyle7() {
        super("𝚊𝚋𝚌𝚍𝚎𝚏𝚐𝚑𝚒𝚓𝚔𝚕𝚖𝚗𝚘𝚙𝚚𝚛𝚜𝚝𝚞𝚟𝚠𝚡𝚢𝚣𝙰𝙱𝙲𝙳𝙴𝙵𝙶𝙷𝙸𝙹𝙺𝙻𝙼𝙽𝙾𝙿𝚀𝚁𝚂𝚃𝚄𝚅𝚆𝚇𝚈𝚉");
    }
}
