/*
 * Passes 52 circled code points to Font, lower case then upper.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Circled letters.
 */
public class FontStyle1 extends Font {

    public FontStyle1() {
        super("ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏ");
    }
}
