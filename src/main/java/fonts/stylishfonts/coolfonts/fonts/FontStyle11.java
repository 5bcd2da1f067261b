/*
 * Only 26 squared forms are given, so Font reuses them for capitals.
 */
package fonts.stylishfonts.coolfonts.fonts;

/**
 * Squared letters.
 */
public class FontStyle11 extends Font {

    public FontStyle11() {
        super("🄰🄱🄲🄳🄴🄵🄶🄷🄸🄹🄺🄻🄼🄽🄾🄿🅀🅁🅂🅃🅄🅅🅆🅇🅈🅉");
    }
}
