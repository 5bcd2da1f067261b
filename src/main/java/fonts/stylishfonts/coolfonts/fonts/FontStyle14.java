/*
 * Hands Font 52 bold italic code points: a to z, then A to Z.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Bold italic serif letters.
 */
public class FontStyle14 extends Font {

    public FontStyle14() {
        super("𝒂𝒃𝒄𝒅𝒆𝒇𝒈𝒉𝒊𝒋𝒌𝒍𝒎𝒏𝒐𝒑𝒒𝒓𝒔𝒕𝒖𝒗𝒘𝒙𝒚𝒛𝑨𝑩𝑪𝑫𝑬𝑭𝑮𝑯𝑰𝑱𝑲𝑳𝑴𝑵𝑶𝑷𝑸𝑹𝑺𝑻𝑼𝑽𝑾𝑿𝒀𝒁");
    }
}
