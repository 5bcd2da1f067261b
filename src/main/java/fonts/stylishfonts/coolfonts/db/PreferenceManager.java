/*
 * Holds a single SharedPreferences over the default preferences file, built from the application
 * context whatever context init is given. init must run before getInstance, which returns null
 * until then, and each later init replaces the instance. Writes use apply, so they show in memory
 * at once and reach disk later.
 */
package fonts.stylishfonts.coolfonts.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the app's shared preferences; the Application class gives it its context.
 */
public class PreferenceManager {
    private static PreferenceManager instance;
    private SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        instance = new PreferenceManager(context.getApplicationContext());
    }

    public static PreferenceManager getInstance() {
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
