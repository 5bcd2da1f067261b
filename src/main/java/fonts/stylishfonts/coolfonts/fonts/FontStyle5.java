/*
 * The fraktur forms mix one-char and two-char code points, and Font counts code points.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Fraktur letters.
 */
public class FontStyle5 extends Font {

    public FontStyle5() {
        super("𝔞𝔟𝔠𝔡𝔢𝔣𝔤𝔥𝔦𝔧𝔨𝔩𝔪𝔫𝔬𝔭𝔮𝔯𝔰𝔱𝔲𝔳𝔴𝔵𝔶𝔷𝔄𝔅ℭ𝔇𝔈𝔉𝔊ℌℑ𝔍𝔎𝔏𝔐𝔑𝔒𝔓𝔔ℜ𝔖𝔗𝔘𝔙𝔚𝔛𝔜ℨ");
    }
}
