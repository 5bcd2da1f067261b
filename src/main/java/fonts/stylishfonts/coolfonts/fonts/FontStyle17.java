/*
 * Gives Font 52 italic sans-serif code points, lower case then upper.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Italic sans-serif letters.
 */
public class FontStyle17 extends Font {

    public FontStyle17() {
        super("𝘢𝘣𝘤𝘥𝘦𝘧𝘨𝘩𝘪𝘫𝘬𝘭𝘮𝘯𝘰𝘱𝘲𝘳𝘴𝘵𝘶𝘷𝘸𝘹𝘺𝘻𝘈𝘉𝘊𝘋𝘌𝘍𝘎𝘏𝘐𝘑𝘒𝘓𝘔𝘕𝘖𝘗𝘘𝘙𝘚𝘛𝘜𝘝𝘞𝘟𝘠𝘡");
    }
}
