/*
 * Gives Font 52 bold fraktur code points, small letters before capitals.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Bold fraktur letters.
 */
public class FontStyle20 extends Font {

    public FontStyle20() {
        super("𝖆𝖇𝖈𝖉𝖊𝖋𝖌𝖍𝖎𝖏𝖐𝖑𝖒𝖓𝖔𝖕𝖖𝖗𝖘𝖙𝖚𝖛𝖜𝖝𝖞𝖟𝕬𝕭𝕮𝕯𝕰𝕱𝕲𝕳𝕴𝕵𝕶𝕷𝕸𝕹𝕺𝕻𝕼𝕽𝕾𝕿𝖀𝖁𝖂𝖃𝖄𝖅");
    }
}
