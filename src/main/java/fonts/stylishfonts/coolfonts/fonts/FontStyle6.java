/*
 * Double-struck forms mix one-char and two-char code points, which Font counts alike.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Double-struck letters.
 */
public class FontStyle6 extends Font {

    public FontStyle6() {
        super("𝕒𝕓𝕔𝕕𝕖𝕗𝕘𝕙𝕚𝕛𝕜𝕝𝕞𝕟𝕠𝕡𝕢𝕣𝕤𝕥𝕦𝕧𝕨𝕩𝕪𝕫𝔸𝔹ℂ𝔻𝔼𝔽𝔾ℍ𝕀𝕁𝕂𝕃𝕄ℕ𝕆ℙℚℝ𝕊𝕋𝕌𝕍𝕎𝕏𝕐ℤ");
    }
}
