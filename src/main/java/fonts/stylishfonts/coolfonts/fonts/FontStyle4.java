/*
 * Hands Font 52 bold script code points, small letters before capitals.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Bold script letters.
 */
public class FontStyle4 extends Font {

    public FontStyle4() {
        super("𝓪𝓫𝓬𝓭𝓮𝓯𝓰𝓱𝓲𝓳𝓴𝓵𝓶𝓷𝓸𝓹𝓺𝓻𝓼𝓽𝓾𝓿𝔀𝔁𝔂𝔃𝓐𝓑𝓒𝓓𝓔𝓕𝓖𝓗𝓘𝓙𝓚𝓛𝓜𝓝𝓞𝓟𝓠𝓡𝓢𝓣𝓤𝓥𝓦𝓧𝓨𝓩");
    }
}
