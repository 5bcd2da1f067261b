/*
 * Passes 52 full-width forms to Font, lower case first, then capitals.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Full-width letters.
 */
public class FontStyle10 extends Font {

    public FontStyle10() {
        super("ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺ");
    }
}
