package fonts.stylishfonts.coolfonts.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags kept in the app's shared preferences, such as the "font_" install flags.
 */
public class TinyDB {
    private SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putBoolean(String key, boolean value) {
        // Keys are free-form. The install flags are "font_" followed by the style's full class
        // name.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns false when the key was never set.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
