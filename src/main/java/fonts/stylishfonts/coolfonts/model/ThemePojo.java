/*
 * Every field is set once in the constructor and there are no setters, so a theme never changes
 * after it is built. The colours stay plain strings, and this class does no checking of their
 * format.
 */
package fonts.stylishfonts.coolfonts.model;

/**
 * A keyboard theme: its name, three hex colours and the key saved under "THEME".
 */
public class ThemePojo {
    private String name;
    private String backgroundColor;
    private String keyBackgroundColor;
    private String textColor;
    private String key;

    public ThemePojo(String name, String backgroundColor, String keyBackgroundColor, String textColor, String key) {
        this.name = name;
        this.backgroundColor = backgroundColor;
        this.keyBackgroundColor = keyBackgroundColor;
        this.textColor = textColor;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getKeyBackgroundColor() {
        return keyBackgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getKey() {
        return key;
    }
}
