package fonts.stylishfonts.coolfonts.fonts;

/**
 * A letter style: maps a-z and A-Z to the style's own letters. A style gives only its letters
 * (and its flag); its tab label and its preview come from that mapping.
 */
public abstract class Font {
    /**
     * The plain letters, lower case then upper case, in the order a style lists its own.
     */
    protected static final String PLAIN = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * One entry per PLAIN position: 0 to 25 are lower case and 26 to 51 are upper case.
     */
    private final String[] letters = new String[52];

    /**
     * The style's 26 lower-case then 26 upper-case letters, one code point each; 26 alone serve both
     * cases.
     */
    protected Font(String letters) {
        this(letters, "");
    }

    /**
     * Each of the letters followed by the mark, a combining character or an emoji.
     */
    protected Font(String letters, String mark) {
        // count is in code points, so a letter outside the Basic Multilingual Plane counts once.
        // An empty letters string makes i % count throw.
        int count = letters.codePointCount(0, letters.length());
        for (int i = 0; i < this.letters.length; i++) {
            // With 26 letters, upper case wraps round. Index 30 (E) takes letter 4, the style's e.
            int start = letters.offsetByCodePoints(0, i % count);
            this.letters[i] = letters.substring(start, letters.offsetByCodePoints(start, 1)) + mark;
        }
    }

    /**
     * The styled form of a plain lower-case letter code.
     */
    public String getLetter(int code, boolean upperCase) {
        // Only 'a' to 'z' are valid codes; any other code falls outside the array.
        return letters[code - 'a' + (upperCase ? 26 : 0)];
    }

    /**
     * Styles the letters of a text and keeps the rest; an upside-down style also reverses it, as
     * the keyboard types it.
     */
    public String convert(CharSequence text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Only A to Z and a to z are styled, and each char is looked up on its own.
            int index = PLAIN.indexOf(text.charAt(i));
            String letter = index < 0 ? String.valueOf(text.charAt(i)) : letters[index];
            // An upside-down style inserts at the front, so "ab" becomes "qɐ".
            builder.insert(isUpsideDown() ? 0 : builder.length(), letter);
        }
        return builder.toString();
    }

    public String getName() {
        // The bold serif style, for example, gives "𝐀𝐛𝐜".
        return convert("Abc");
    }

    public String getTest() {
        return convert("Stylish Fonts");
    }

    public float getExtraPaddingDownFactor() {
        return 0f;
    }

    public float getSizeFactorButton() {
        return 1f;
    }

    public boolean isUpsideDown() {
        return false;
    }
}
