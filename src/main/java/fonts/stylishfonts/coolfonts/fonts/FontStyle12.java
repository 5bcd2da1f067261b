package fonts.stylishfonts.coolfonts.fonts;

/**
 * White letters in black squares.
 */
public class FontStyle12 extends Font {

    public FontStyle12() {
        // It has 26 letters, so both cases type the same capitals.
        super("🅰🅱🅲🅳🅴🅵🅶🅷🅸🅹🅺🅻🅼🅽🅾🅿🆀🆁🆂🆃🆄🆅🆆🆇🆈🆉");
    }
}
