/*
 * Exercises the main screen under Robolectric: pages that appear after the progress bar, the link
 * between the pager and the bottom navigation, installing styles from both style lists, picking a
 * theme, and the settings page's keyboard flow. setUp marks two styles installed in TinyDB before
 * the activity is built, so the lists start with those rows installed. Each test calls attachPages
 * first, because the pager has no adapter until the main looper runs on. row then lays a page's
 * list out at a fixed size so its holders exist and can be inspected or clicked.
 */
package coolfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.activity.MainActivity;
import fonts.stylishfonts.coolfonts.activity.SetupKeyboardActivity;
import fonts.stylishfonts.coolfonts.db.PreferenceManager;
import fonts.stylishfonts.coolfonts.db.SharedPreferenceProvider;
import fonts.stylishfonts.coolfonts.db.TinyDB;
import fonts.stylishfonts.coolfonts.fonts.Emoji;
import fonts.stylishfonts.coolfonts.fonts.Font;
import fonts.stylishfonts.coolfonts.fonts.FontStyle1;
import fonts.stylishfonts.coolfonts.fonts.FontStyle3;
import fonts.stylishfonts.coolfonts.fonts.Normal;
import fonts.stylishfonts.coolfonts.fonts.Thobda4;
import fonts.stylishfonts.coolfonts.fragment.CuteEmojiFragment;
import fonts.stylishfonts.coolfonts.fragment.SettingFragment;
import fonts.stylishfonts.coolfonts.fragment.StylishFontFragment;
import fonts.stylishfonts.coolfonts.fragment.ThemeFragment;

/**
 * The main screen and its four pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Kept so a test can destroy the screen, which unregisters its receivers, or rebuild it at
     * another API level.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Opened on the application context; the tests read through it the install flags that the
     * screen writes.
     */
    private TinyDB tinyDB;

    @Before
    public void setUp() {
        tinyDB = new TinyDB(org.robolectric.RuntimeEnvironment.getApplication());
        // Written before setup so the lists already show Normal and FontStyle3 as installed; the
        // stylish list's last row is asserted installed below.
        tinyDB.putBoolean(installKey(Normal.class), true);
        tinyDB.putBoolean(installKey(FontStyle3.class), true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * For example, Normal in package fonts.stylishfonts.coolfonts.fonts gives
     * font_fonts.stylishfonts.coolfonts.fonts.Normal, the same key form LaunchTest reads.
     */
    private static String installKey(Class<? extends Font> font) {
        return "font_" + font.getCanonicalName();
    }

    private void attachPages() {
        // Runs 300 ms of main-looper time; after it the first test expects the progress bar gone
        // and all pages attached.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the view of the first attached fragment of the given type, or fails the test with
     * the page's simple name if none is attached, as happens before attachPages.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private View row(Class<? extends Fragment> page, int position) {
        RecyclerView list = page(page).findViewById(R.id.recycler_view);
        // A RecyclerView creates holders only when laid out, so the list is measured and laid out
        // at 1080 by 10000 px, tall enough for every row these tests ask for.
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, and reading
        // itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv_font)).getText().toString();
    }

    /**
     * A row counts as installed only when the installed label shows and the install button is
     * gone; either one alone is not enough.
     */
    private static boolean installed(View row) {
        return row.findViewById(R.id.tv_installed).getVisibility() == View.VISIBLE
                && row.findViewById(R.id.lay_install).getVisibility() == View.GONE;
    }

    @Test
    public void pagesFollowTheBottomNavigationBothWaysAfterTheProgressBar() {
        ViewPager pager = activity.findViewById(R.id.pager);
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        // Right after setup the pager has no adapter and the progress bar shows, yet the banner is
        // already the first child of the ad container.
        assertNull(pager.getAdapter());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);

        attachPages();
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(4, pager.getAdapter().getCount());
        // nav_themes selects page 2; going the other way, page 3 selects nav_testkeyboard and page
        // 1 selects nav_emoji, so the mapping holds in both directions.
        navigation.setSelectedItemId(R.id.nav_themes);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(R.id.nav_testkeyboard, navigation.getSelectedItemId());
        pager.setCurrentItem(1);
        assertEquals(R.id.nav_emoji, navigation.getSelectedItemId());

        // Below 26 there is no emoji page, and a swipe to the last page stays on the settings.
        controller.destroy();
        // SDK_INT is set by reflection so the screen is rebuilt as on API 25, and it is restored
        // in finally so later tests see the real level even if an assertion fails.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            attachPages();
            pager = activity.findViewById(R.id.pager);
            navigation = activity.findViewById(R.id.bottom_navigation);
            // With three pages, page 2 is the last one; it stays current and selects
            // nav_testkeyboard, the item that page 3 selects on the four-page screen.
            assertEquals(3, pager.getAdapter().getCount());
            assertNull(navigation.getMenu().findItem(R.id.nav_emoji));
            pager.setCurrentItem(2);
            assertEquals(2, pager.getCurrentItem());
            assertEquals(R.id.nav_testkeyboard, navigation.getSelectedItemId());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void stylishFontInstallPlaysTheRewardedAdThenSavesTheStyle() {
        attachPages();
        RecyclerView list = page(StylishFontFragment.class).findViewById(R.id.recycler_view);
        // 31 rows, with FontStyle1 first, Normal at 29 and row 30 already installed from setUp.
        assertEquals(31, list.getAdapter().getItemCount());
        View first = row(StylishFontFragment.class, 0);
        assertEquals(new FontStyle1().getTest(), text(first));
        assertFalse(installed(first));
        assertEquals(new Normal().getTest(), text(row(StylishFontFragment.class, 29)));
        assertTrue(installed(row(StylishFontFragment.class, 30)));

        // The rewarded ad posts its open and close reports to the main looper and reports no
        // reward, so idling the looper delivers them. Afterwards the style is saved, the keyboard
        // is marked changed, and the setup screen starts because this keyboard is not the default.
        first.findViewById(R.id.lay_install).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(tinyDB.getBoolean(installKey(FontStyle1.class)));
        assertTrue(new SharedPreferenceProvider(activity).isKeyboardChanged());
        assertTrue(installed(row(StylishFontFragment.class, 0)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupKeyboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emojiInstallSkipsTheSetupWhenThisKeyboardIsTheDefault() {
        // Written before the pages attach and before the tap, so the install path sees this
        // keyboard as the default and starts no setup screen.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "fonts.stylishfonts.coolfonts/.service.StylishFontKeyboardInputService");
        attachPages();
        RecyclerView list = page(CuteEmojiFragment.class).findViewById(R.id.recycler_view);
        // Six rows, with Thobda4 first and Emoji at position 3.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(new Thobda4().getTest(), text(row(CuteEmojiFragment.class, 0)));
        View emoji = row(CuteEmojiFragment.class, 3);
        assertEquals(new Emoji().getTest(), text(emoji));

        emoji.findViewById(R.id.lay_install).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(tinyDB.getBoolean(installKey(Emoji.class)));
        assertTrue(installed(row(CuteEmojiFragment.class, 3)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void themeTapSavesItsKeyAndMovesTheMarker() {
        attachPages();
        // At the start the white row 0 carries the selected marker, and row 2's swatch is the blue
        // 0xFF2979FF.
        View white = row(ThemeFragment.class, 0);
        View blue = row(ThemeFragment.class, 2);
        assertEquals(View.VISIBLE, white.findViewById(R.id.selected).getVisibility());
        assertEquals(0xFF2979FF, ((ColorDrawable) blue.findViewById(R.id.background_color).getBackground()).getColor());

        blue.performClick();
        // Tapping row 2 stores THEME3 under the key THEME, so the stored theme number is the row
        // position plus one.
        assertEquals("THEME3", PreferenceManager.getInstance().getString("THEME", "THEME1"));
        assertTrue(new SharedPreferenceProvider(activity).isKeyboardChanged());
        // Both rows are fetched again after the tap, so the check reads freshly bound views: row
        // 0's marker is hidden and row 2's is shown.
        assertEquals(View.GONE, row(ThemeFragment.class, 0).findViewById(R.id.selected).getVisibility());
        assertEquals(View.VISIBLE, row(ThemeFragment.class, 2).findViewById(R.id.selected).getVisibility());
    }

    @Test
    public void settingsPageAsksForTheInputSettingsThenOpensThePickerOnceEnabled() {
        attachPages();
        View settings = page(SettingFragment.class);
        ScrollView test = settings.findViewById(R.id.root_test);
        assertEquals(View.VISIBLE, test.getVisibility());
        assertTrue(((ViewGroup) test.getChildAt(0)).getChildAt(1) instanceof EditText);
        assertTrue(((ViewGroup) settings.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
        // Not enabled: the picker could not offer this keyboard, so it is not opened.
        Intent changed = new Intent(Intent.ACTION_INPUT_METHOD_CHANGED);
        // The test detects whether the picker opened by checking for a registered receiver for
        // input-method changes.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(changed));

        // Enabling goes through startActivityForResult to the input method settings. The result is
        // fed back only after the enabled list holds this keyboard's service.
        settings.findViewById(R.id.btn_enable_keyboard).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, request.getAction());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS,
                "fonts.stylishfonts.coolfonts/.service.StylishFontKeyboardInputService");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        // Enabled: the picker opens, listening for the keyboard change; opened again, it keeps one
        // listener, which goes with the screen.
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(changed));
        // btn_start opens the picker again. Counting receivers, instead of only checking that one
        // exists, is what catches a second registration.
        settings.findViewById(R.id.btn_start).performClick();
        assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(changed).size());
        controller.destroy();
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(changed));
    }
}
