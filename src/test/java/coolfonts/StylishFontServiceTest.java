/*
 * Checks the keyboard's style list held by the StylishFontService singleton: how a saved index
 * maps to a style, how stepping wraps around, and that choosing a style stores its index. The
 * service is shared state, so setContext runs before any saved index is read. A second test walks
 * the lowercase and uppercase letters of all 37 styles to check that each alphabet differs and
 * exactly one style is upside down.
 */
package coolfonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import fonts.stylishfonts.coolfonts.db.SharedPreferenceProvider;
import fonts.stylishfonts.coolfonts.fonts.Font;
import fonts.stylishfonts.coolfonts.fonts.FontStyle9;
import fonts.stylishfonts.coolfonts.keyboard.StylishFontService;

/**
 * The font order and the saved font choice that the keyboard's tabs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StylishFontServiceTest {

    @Test
    public void savedIndexIsClampedNextFontWrapsAndTheChoiceIsSaved() {
        Context context = RuntimeEnvironment.getApplication();
        StylishFontService service = StylishFontService.INSTANCE;
        service.setContext(context);
        Font[] order = service.getFontOrder();
        SharedPreferenceProvider preferences = new SharedPreferenceProvider(context);

        // Index 99 lies past the end, so the initial font is the last of the 37. nextFont from
        // there wraps to the first, and -4 is clamped up to the first.
        preferences.setCurrentFontIndex(99);
        assertSame(order[order.length - 1], service.getInitialFont());
        service.nextFont();
        assertSame(order[0], service.getCurrentFont());
        preferences.setCurrentFontIndex(-4);
        assertSame(order[0], service.getInitialFont());

        service.setCurrentFont(order[9]);
        // A fresh provider reads back 9 for order[9], so the stored value is the font's position
        // in getFontOrder.
        assertEquals(9, new SharedPreferenceProvider(context).getCurrentFontIndex());
    }

    @Test
    public void everyStyleHasItsOwnLettersAndOneTypesUpsideDown() {
        Font[] order = StylishFontService.INSTANCE.getFontOrder();
        assertEquals(37, order.length);
        Set<String> alphabets = new HashSet<>();
        int upsideDown = 0;
        for (Font font : order) {
            StringBuilder alphabet = new StringBuilder();
            for (char c = 'a'; c <= 'z'; c++) {
                // Each style's key is 52 letters, a to z, each lowercase then uppercase. Two
                // styles collide only if every letter matches, and add returns false on a repeat,
                // so the assertion names the style.
                alphabet.append(font.getLetter(c, false)).append(font.getLetter(c, true));
            }
            assertTrue(font.getName(), alphabets.add(alphabet.toString()));
            upsideDown += font.isUpsideDown() ? 1 : 0;
        }
        assertEquals(1, upsideDown);
        assertEquals("ɔq∀", new FontStyle9().getName());
    }
}
