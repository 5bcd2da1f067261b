/*
 * The script forms mix one-char and two-char code points, and Font counts code points.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Script letters.
 */
public class FontStyle19 extends Font {

    public FontStyle19() {
        super("𝒶𝒷𝒸𝒹ℯ𝒻ℊ𝒽𝒾𝒿𝓀𝓁𝓂𝓃ℴ𝓅𝓆𝓇𝓈𝓉𝓊𝓋𝓌𝓍𝓎𝓏𝒜ℬ𝒞𝒟ℰℱ𝒢ℋℐ𝒥𝒦ℒℳ𝒩𝒪𝒫𝒬ℛ𝒮𝒯𝒰𝒱𝒲𝒳𝒴𝒵");
    }
}
