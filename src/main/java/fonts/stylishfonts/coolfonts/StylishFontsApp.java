package fonts.stylishfonts.coolfonts;

import android.app.Application;

import fonts.stylishfonts.coolfonts.db.PreferenceManager;

/**
 * Gives PreferenceManager its context before any activity or the keyboard service runs.
 */
public class StylishFontsApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity or service is created, so getInstance is not null there.
        PreferenceManager.init(this);
    }
}
