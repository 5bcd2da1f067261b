/*
 * Drives the setup screen from its enable button to the hand-off to the main screen. The test
 * builds the activity and checks that its pager has three pages. It then checks that the button
 * starts the input method settings without finishing the screen. Next it makes this keyboard the
 * default and sends the input-method-changed broadcast; once the main looper delivers it, the main
 * screen starts and setup finishes.
 */
package coolfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.activity.MainActivity;
import fonts.stylishfonts.coolfonts.activity.SetupKeyboardActivity;

/**
 * The setup screen asks for the system's input method settings and goes on to the main
 * screen once this keyboard is the default.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupKeyboardTest {

    @Test
    public void goesOnToTheMainScreenOnceThisKeyboardIsTheDefault() {
        Activity setup = Robolectric.buildActivity(SetupKeyboardActivity.class).setup().get();
        assertEquals(3, ((ViewPager) setup.findViewById(R.id.pager)).getAdapter().getCount());
        setup.findViewById(R.id.btn_enable_keyboard).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());
        assertFalse(setup.isFinishing());

        // The default is written before the broadcast is sent, so it is already in place when the
        // broadcast is handled.
        Settings.Secure.putString(setup.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "fonts.stylishfonts.coolfonts/.service.StylishFontKeyboardInputService");
        setup.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        // Robolectric delivers the broadcast on the main looper, so without idling the
        // next-activity check would find nothing started.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }
}
