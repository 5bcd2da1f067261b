/*
 * Drives the real input method service under Robolectric. setUp marks three styles installed,
 * makes a TextField over an activity's LinearLayout the target connection, and starts the service.
 * Keys are pressed through tap, which sends touch events to a key's centre so the view's own hit
 * test and listener wrapper run. Results are read from the field's Editable, key labels, tab views
 * and stored preferences. JUnit reruns setUp before each test, so each test gets its own activity
 * and service. Preferences written inside a test carry into that test's later starts.
 */
package coolfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.activity.SplashActivity;
import fonts.stylishfonts.coolfonts.db.PreferenceManager;
import fonts.stylishfonts.coolfonts.db.SharedPreferenceProvider;
import fonts.stylishfonts.coolfonts.db.TinyDB;
import fonts.stylishfonts.coolfonts.keyboard.StylishFontService;
import fonts.stylishfonts.coolfonts.keyboard.StylishFontsKeyboardView;
import fonts.stylishfonts.coolfonts.service.StylishFontKeyboardInputService;

/**
 * The keyboard typing into a text field, and the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    private Activity activity;
    /**
     * The activity's content view. The input view is added here, so findViewById reaches the
     * keyboard's tabs and overlays.
     */
    private LinearLayout window;
    private TextField field;
    private StylishFontKeyboardInputService service;
    /**
     * Used to start input the way the system does, before onStartInputView.
     */
    private InputMethod inputMethod;
    /**
     * Reads the same stored values the service writes, so tests can check or preset the font
     * index, dates and counts.
     */
    private SharedPreferenceProvider preferences;

    /**
     * The text field that the keyboard types into: its cursor moves and deletes by code point.
     */
    static class TextField extends BaseInputConnection {
        /**
         * Overriding getEditable makes BaseInputConnection's text edits land in this Editable.
         */
        final Editable text = Editable.Factory.getInstance().newEditable("");

        TextField(View view) {
            // true makes this a full editor, so committed text goes into getEditable instead of
            // being turned into key events.
            super(view, true);
        }

        @Override
        public Editable getEditable() {
            return text;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            int cursor = Selection.getSelectionStart(text);
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                String s = text.toString();
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Moves by whole code points so the cursor never lands inside a surrogate
                        // pair. At the text's start or end, offsetByCodePoints throws
                        // IndexOutOfBoundsException.
                        Selection.setSelection(text, s.offsetByCodePoints(cursor, -1));
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        Selection.setSelection(text, s.offsetByCodePoints(cursor, 1));
                        break;
                    case KeyEvent.KEYCODE_DEL:
                        // Deletes one code point before the cursor. For a bold 𝐀 that is two
                        // chars.
                        text.delete(s.offsetByCodePoints(cursor, -1), cursor);
                        break;
                    case KeyEvent.KEYCODE_ENTER:
                        text.insert(cursor, "\n");
                        break;
                }
            }
            // Reports success for every event, key-up and unhandled codes included.
            return true;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        window = new LinearLayout(activity);
        activity.setContentView(window);
        TinyDB tinyDB = new TinyDB(activity);
        // Only these three styles get the flag, so after the two fixed tabs come Normal at 2,
        // FontStyle3 at 3 and FontStyle9 at 4.
        for (String font : new String[]{"Normal", "FontStyle3", "FontStyle9"}) {
            tinyDB.putBoolean("font_fonts.stylishfonts.coolfonts.fonts." + font, true);
        }
        preferences = new SharedPreferenceProvider(activity);
        field = new TextField(window);
        startService(InputType.TYPE_CLASS_TEXT, "com.example.notes");
    }

    /** A fresh keyboard whose first field starts before its view exists, in the system's order. */
    private void startService(int inputType, String packageName) {
        // A new service each call, so the keyboard is rebuilt for the given input type and
        // package.
        service = Robolectric.buildService(StylishFontKeyboardInputService.class).create().get();
        inputMethod = (InputMethod) service.onCreateInputMethodInterface();
        EditorInfo info = editorInfo(inputType, packageName);
        inputMethod.startInput(field, info);
        // The system shows the input view in the keyboard's window.
        window.removeAllViews();
        // Clearing the window first leaves only this service's view, so no stale view can match
        // findViewById.
        window.addView(service.onCreateInputView());
        // false marks a new field rather than the same one resumed.
        service.onStartInputView(info, false);
    }

    private EditorInfo editorInfo(int inputType, String packageName) {
        EditorInfo info = new EditorInfo();
        info.inputType = inputType;
        info.packageName = packageName;
        return info;
    }

    /**
     * Restarts input on the existing service and view, as when the user moves to another field.
     * The per-start checks under test run here.
     */
    private void startInput(int inputType, String packageName) {
        EditorInfo info = editorInfo(inputType, packageName);
        inputMethod.startInput(field, info);
        service.onStartInputView(info, false);
    }

    private View tab(int index) {
        return ((LinearLayout) window.findViewById(R.id.fonts_tabs_linear_layout)).getChildAt(index);
    }

    /**
     * A code absent from the current keyboard leaves key null and throws.
     */
    private void tap(int... codes) {
        StylishFontsKeyboardView view = service.getKeyboardView();
        for (int code : codes) {
            Keyboard.Key key = null;
            // The loop keeps the last key with a matching code, not the first.
            for (Keyboard.Key k : view.getKeyboard().getKeys()) {
                if (k.codes[0] == code) {
                    key = k;
                }
            }
            float x = key.x + key.width / 2f;
            float y = key.y + key.height / 2f;
            long time = SystemClock.uptimeMillis();
            // DOWN and UP share one point and start time and are 20 ms apart, so the view reads a
            // plain tap with no movement.
            view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            view.onTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /**
     * Letter labels are rewritten by invalidateAllKeys, so this shows the active font and shift
     * state. Returns null when no key has the code.
     */
    private String label(int code) {
        for (Keyboard.Key key : service.getKeyboardView().getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key.label.toString();
            }
        }
        return null;
    }

    @Test
    public void typesTheChosenStyleShiftedUpsideDownAndSymbols() {
        // Tabs: more, share, then the installed styles in the service's order.
        assertEquals("𝐀𝐛𝐜", ((TextView) tab(3)).getText().toString());
        tab(3).performClick();
        // The stored index, 9, differs from tab position 3, since it counts the service's styles,
        // not tabs.
        assertEquals(9, preferences.getCurrentFontIndex());
        // Clicking a tab relabels the letter keys at once, before any typing.
        assertEquals("𝐪", label('q'));
        // Shift (-1) capitalises only the next letter: h, i, then A. The space is not a letter, so
        // it stays plain.
        tap('h', 'i', -1, 'a', ' ');
        assertEquals("𝐡𝐢𝐀 ", field.text.toString());

        tab(4).performClick();
        tap('a', 'b');
        // FontStyle9 types right to left: a gives ɐ, then b goes before it, giving qɐ.
        assertEquals("𝐡𝐢𝐀 qɐ", field.text.toString());
        tap(-5);
        // Delete (-5) removes q, the last upside-down letter typed, and leaves ɐ.
        assertEquals("𝐡𝐢𝐀 ɐ", field.text.toString());

        tab(2).performClick();
        // Mode change (-2) opens the symbols layout, whose digit keys keep plain labels.
        tap(-2);
        assertEquals("1", label('1'));
        tap('1', -1);
        // Shift on symbols brings up a second page, where the ~ key exists.
        assertEquals("~", label('~'));
        // Back on letters the shift is gone, so z is lower case, and code 10 adds the newline.
        tap(-2, 'z', 10);
        // The cursor stayed before the upside-down text.
        assertEquals("𝐡𝐢𝐀 1z\nɐ", field.text.toString());

        tab(1).performClick();
        // The share tab types a store link naming this app's package.
        assertTrue(field.text.toString().contains("https://play.google.com/store/apps/details?id=fonts.stylishfonts.coolfonts"));
        tab(0).performClick();
        // Robolectric's shadow records the started intent instead of launching the activity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void numberFieldsStartOnSymbolsAndInstagramGetsTheHandle() {
        // A fresh service for a number field in the Instagram package.
        startService(InputType.TYPE_CLASS_NUMBER, "com.instagram.android");
        // A digit label showing at once means a number field opens on symbols.
        assertEquals("1", label('1'));
        // For this package the share tab shows and types the handle instead of the link.
        assertEquals("@fonts", ((TextView) tab(1)).getText().toString());
        tab(1).performClick();
        assertEquals("@fonts", field.text.toString());
    }

    @Test
    public void doubleShiftLocksCapitalsAndAThirdReleasesThem() {
        // Shift presses less than 400 ms apart make a double tap.
        tap(-1, -1, 'c', 'd', -1, 'e', -1, 'f', 'g');
        // Trace: two shifts lock capitals, giving C and D. A third shift unlocks, so e is plain. A
        // single shift gives F, then ends, so g is plain.
        assertEquals("CDeFg", field.text.toString());
    }

    @Test
    public void ratePromptShowsOnlyAfterSeventyTwoHours() {
        View overlay = window.findViewById(R.id.keyboard_rate_overlay);
        // hour is a long, so every time computed from it below is in long milliseconds.
        long hour = 60 * 60 * 1000;
        // The first counted use only records the date.
        startInput(InputType.TYPE_CLASS_TEXT, "com.example.notes");
        assertEquals(View.GONE, overlay.getVisibility());
        // A stored date reads above 0, unlike the -1 default.
        assertTrue(preferences.getReviewPromptDate().getTime() > 0);

        // 71 hours since the last prompt is under the 72-hour limit.
        preferences.setReviewPromptDate(new Date(System.currentTimeMillis() - 71 * hour));
        // Last use is set to the epoch, far before this start.
        preferences.setLastUsedDate(new Date(0));
        startInput(InputType.TYPE_CLASS_TEXT, "com.example.notes");
        assertEquals(View.GONE, overlay.getVisibility());

        // 73 hours passes the limit, so this start shows the prompt.
        preferences.setReviewPromptDate(new Date(System.currentTimeMillis() - 73 * hour));
        preferences.setLastUsedDate(new Date(0));
        startInput(InputType.TYPE_CLASS_TEXT, "com.example.notes");
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The usage counter stands at 3 after these starts.
        assertEquals(3, preferences.getUsedKeyboardCount());

        window.findViewById(R.id.remind_me_later_button).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // Remind me later sets the prompt date to now, so the 72-hour wait starts again.
        assertTrue(System.currentTimeMillis() - preferences.getReviewPromptDate().getTime() < hour);
    }

    @Test
    public void languageKeyWithoutASystemSwitchExplainsHowToSwitch() {
        View overlay = window.findViewById(R.id.keyboard_switch_notification_overlay);
        assertEquals(View.GONE, overlay.getVisibility());
        // -101 is the language key. With no system switch available, the service explains instead.
        tap(-101);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.findViewById(R.id.keyboard_switch_notification_button).performClick();
        // Dismissal sets INVISIBLE, not GONE, so the overlay keeps its layout space.
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    @Test
    public void keyboardChangedFlagRebuildsTheKeyboardOnceAtTheFirstFont() {
        StylishFontsKeyboardView view = service.getKeyboardView();
        startInput(InputType.TYPE_CLASS_TEXT, "com.example.notes");
        // Without the changed flag, a new start keeps the same view.
        assertSame(view, service.getKeyboardView());

        // Pick a later style, change the theme, install a fourth style and raise the flag, so each
        // change can be seen after the rebuild.
        tab(3).performClick();
        PreferenceManager.getInstance().putString("THEME", "THEME3");
        new TinyDB(activity).putBoolean("font_fonts.stylishfonts.coolfonts.fonts.FontStyle1", true);
        preferences.setKeyboardChanged(true);
        startInput(InputType.TYPE_CLASS_TEXT, "com.example.notes");
        StylishFontsKeyboardView rebuilt = service.getKeyboardView();
        assertNotSame(view, rebuilt);
        // The theme colour is set on the view's parent as a ColorDrawable. This is the value
        // expected for THEME3.
        assertEquals(0xFF2979FF, ((ColorDrawable) ((View) rebuilt.getParent()).getBackground()).getColor());
        LinearLayout tabs = ((View) rebuilt.getParent()).findViewById(R.id.fonts_tabs_linear_layout);
        // Six tabs: the two fixed ones plus four styles, namely Normal, FontStyle3, FontStyle9 and
        // FontStyle1.
        assertEquals(6, tabs.getChildCount());
        // The rebuild resets the index from 9 to 0, and the initial font types a plain a.
        assertEquals(0, preferences.getCurrentFontIndex());
        assertEquals("a", StylishFontService.INSTANCE.getInitialFont().getLetter('a', false));
        // The flag is cleared, so the next start will not rebuild again.
        assertEquals(false, preferences.isKeyboardChanged());
    }
}
