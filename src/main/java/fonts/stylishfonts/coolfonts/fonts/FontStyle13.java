/*
 * Passes 52 italic code points to Font, lower case first, capitals after.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Italic serif letters.
 */
public class FontStyle13 extends Font {

    public FontStyle13() {
        super("𝑎𝑏𝑐𝑑𝑒𝑓𝑔ℎ𝑖𝑗𝑘𝑙𝑚𝑛𝑜𝑝𝑞𝑟𝑠𝑡𝑢𝑣𝑤𝑥𝑦𝑧𝐴𝐵𝐶𝐷𝐸𝐹𝐺𝐻𝐼𝐽𝐾𝐿𝑀𝑁𝑂𝑃𝑄𝑅𝑆𝑇𝑈𝑉𝑊𝑋𝑌𝑍");
    }
}
