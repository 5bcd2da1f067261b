/*
 * Uses the same default preferences file as PreferenceManager and TinyDB, so a key name must not
 * clash with theirs. Each getter falls back to a default when its key is absent: font index 0,
 * used count 0, language "eng" and changed false. Dates are stored as epoch milliseconds, and
 * every setter writes with apply.
 */
package fonts.stylishfonts.coolfonts.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * The keyboard's own settings. Several instances live at once, so each read and write goes to the
 * stored preferences.
 */
public class SharedPreferenceProvider {
    /**
     * These names are the keys on disk. Renaming one loses the value already stored under it.
     */
    private static final String CURRENT_FONT_INDEX = "current_font_index";
    private static final String REVIEW_PROMPT_DATE = "review_prompt_date";
    private static final String LAST_USED_DATE = "last_used_date";
    private static final String USED_KEYBOARD_COUNT = "used_keyboard_count";
    private static final String LANGUAGE = "language";
    private static final String KEYBOARD_CHANGED = "keyboard_changed";
    private static final String KEYBOARD_UNLOCKED = "keyboard_unlocked";
    private SharedPreferences preferences;

    public SharedPreferenceProvider(Context context) {
        preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getCurrentFontIndex() {
        return preferences.getInt(CURRENT_FONT_INDEX, 0);
    }

    public void setCurrentFontIndex(int index) {
        preferences.edit().putInt(CURRENT_FONT_INDEX, index).apply();
    }

    /**
     * A time of -1 means that no prompt date was recorded yet.
     */
    public Date getReviewPromptDate() {
        // With nothing stored this returns new Date(-1), one millisecond before the epoch. A check
        // such as getTime() > 0 therefore tells whether a date was ever saved.
        return new Date(preferences.getLong(REVIEW_PROMPT_DATE, -1));
    }

    public void setReviewPromptDate(Date date) {
        // date must not be null; only its millisecond time is stored.
        preferences.edit().putLong(REVIEW_PROMPT_DATE, date.getTime()).apply();
    }

    public Date getLastUsedDate() {
        return new Date(preferences.getLong(LAST_USED_DATE, -1));
    }

    public void setLastUsedDate(Date date) {
        preferences.edit().putLong(LAST_USED_DATE, date.getTime()).apply();
    }

    public int getUsedKeyboardCount() {
        return preferences.getInt(USED_KEYBOARD_COUNT, 0);
    }

    public void setUsedKeyboardCount(int count) {
        preferences.edit().putInt(USED_KEYBOARD_COUNT, count).apply();
    }

    public String getLanguage() {
        return preferences.getString(LANGUAGE, "eng");
    }

    public boolean isKeyboardChanged() {
        return preferences.getBoolean(KEYBOARD_CHANGED, false);
    }

    public void setKeyboardChanged(boolean changed) {
        preferences.edit().putBoolean(KEYBOARD_CHANGED, changed).apply();
    }

    public void setKeyboardUnlocked(boolean unlocked) {
        preferences.edit().putBoolean(KEYBOARD_UNLOCKED, unlocked).apply();
    }
}
