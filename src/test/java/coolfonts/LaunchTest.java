/*
 * Drives the splash screen under Robolectric with a chosen enabled-input-methods setting and
 * checks which screen it opens next. Each test first calls launch, which writes the setting,
 * builds the splash activity and advances the main looper in two steps so the delay can be
 * checked. The tests then read the started intent, the finishing flag and the installed-style
 * flags in TinyDB.
 */
package coolfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import fonts.stylishfonts.coolfonts.activity.MainActivity;
import fonts.stylishfonts.coolfonts.activity.SetupKeyboardActivity;
import fonts.stylishfonts.coolfonts.activity.SplashActivity;
import fonts.stylishfonts.coolfonts.db.TinyDB;

/**
 * The splash screen marks the default styles installed and goes on after 2.5 s, by the
 * enabled-input-methods setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Advances 2400 ms and asserts nothing has started yet, then 100 ms more, so the next screen
     * must start after 2400 ms but by 2500 ms after setup. The setting is written before setup so
     * it is already in place when the activity is created.
     */
    private Activity launch(String enabledInputMethods) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ENABLED_INPUT_METHODS, enabledInputMethods);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return splash;
    }

    @Test
    public void opensSetupWhenOnlyOtherOrMalformedKeyboardsAreEnabled() {
        // The list holds another package's keyboard, this package's name with no service part, and
        // an empty trailing entry. None of these counts as this keyboard, so the splash goes to
        // setup.
        Activity splash = launch("com.other.keyboard/.Ime:fonts.stylishfonts.coolfonts:");
        TinyDB tinyDB = new TinyDB(splash);
        // Default styles are stored as TinyDB booleans keyed by font_ plus the style's full class
        // name.
        for (String font : new String[]{"Normal", "FontStyle3", "FontStyle4", "FontStyle8"}) {
            assertTrue(font, tinyDB.getBoolean("font_fonts.stylishfonts.coolfonts.fonts." + font));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SetupKeyboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensMainScreenThroughTheInterstitialWhenThisKeyboardIsEnabled() {
        // This keyboard's entry comes after a malformed entry and another keyboard, so the match
        // cannot depend on its position in the list.
        Activity splash = launch("broken:com.other.keyboard/.Ime:"
                + "fonts.stylishfonts.coolfonts/.service.StylishFontKeyboardInputService");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
