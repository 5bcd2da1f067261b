/*
 * Keeps one process-wide choice of stylized keyboard font as a static index into one of two fixed
 * font arrays, picked by the device API level. The index is read from and written to
 * SharedPreferenceProvider, so setContext must get a non-null context before getInitialFont or
 * setCurrentFont, which otherwise throw. nextFont and getCurrentFont work only on the in-memory
 * index and do not persist it.
 */
package fonts.stylishfonts.coolfonts.keyboard;

import android.content.Context;
import android.os.Build;

import fonts.stylishfonts.coolfonts.db.SharedPreferenceProvider;
import fonts.stylishfonts.coolfonts.fonts.Emoji;
import fonts.stylishfonts.coolfonts.fonts.Emoji2;
import fonts.stylishfonts.coolfonts.fonts.Emoji3;
import fonts.stylishfonts.coolfonts.fonts.Font;
import fonts.stylishfonts.coolfonts.fonts.FontStyle1;
import fonts.stylishfonts.coolfonts.fonts.FontStyle10;
import fonts.stylishfonts.coolfonts.fonts.FontStyle11;
import fonts.stylishfonts.coolfonts.fonts.FontStyle12;
import fonts.stylishfonts.coolfonts.fonts.FontStyle13;
import fonts.stylishfonts.coolfonts.fonts.FontStyle14;
import fonts.stylishfonts.coolfonts.fonts.FontStyle15;
import fonts.stylishfonts.coolfonts.fonts.FontStyle16;
import fonts.stylishfonts.coolfonts.fonts.FontStyle17;
import fonts.stylishfonts.coolfonts.fonts.FontStyle18;
import fonts.stylishfonts.coolfonts.fonts.FontStyle19;
import fonts.stylishfonts.coolfonts.fonts.FontStyle2;
import fonts.stylishfonts.coolfonts.fonts.FontStyle20;
import fonts.stylishfonts.coolfonts.fonts.FontStyle21;
import fonts.stylishfonts.coolfonts.fonts.FontStyle22;
import fonts.stylishfonts.coolfonts.fonts.FontStyle23;
import fonts.stylishfonts.coolfonts.fonts.FontStyle24;
import fonts.stylishfonts.coolfonts.fonts.FontStyle25;
import fonts.stylishfonts.coolfonts.fonts.FontStyle26;
import fonts.stylishfonts.coolfonts.fonts.FontStyle27;
import fonts.stylishfonts.coolfonts.fonts.FontStyle28;
import fonts.stylishfonts.coolfonts.fonts.FontStyle29;
import fonts.stylishfonts.coolfonts.fonts.FontStyle3;
import fonts.stylishfonts.coolfonts.fonts.FontStyle30;
import fonts.stylishfonts.coolfonts.fonts.FontStyle4;
import fonts.stylishfonts.coolfonts.fonts.FontStyle5;
import fonts.stylishfonts.coolfonts.fonts.FontStyle6;
import fonts.stylishfonts.coolfonts.fonts.FontStyle7;
import fonts.stylishfonts.coolfonts.fonts.FontStyle8;
import fonts.stylishfonts.coolfonts.fonts.FontStyle9;
import fonts.stylishfonts.coolfonts.fonts.Normal;
import fonts.stylishfonts.coolfonts.fonts.Thobda4;
import fonts.stylishfonts.coolfonts.fonts.Thobda5;
import fonts.stylishfonts.coolfonts.fonts.Thobda6;

import java.util.Arrays;

public final class StylishFontService {
    private static Context context;
    /**
     * Position in the array returned by getFontOrder; it can hold -1 after setCurrentFont gets a
     * font not found there.
     */
    private static int currentFontIndex = 0;
    private static SharedPreferenceProvider sharedPreference;
    public static final StylishFontService INSTANCE;
    /**
     * Thirty-seven fonts for API 26 and above: Normal, then the three Thobda and three Emoji
     * styles, then FontStyle1 to FontStyle30.
     */
    private static final Font[] fontOrderOverOrO = {new Normal(), new Thobda4(), new Thobda5(), new Thobda6(),
            new Emoji(), new Emoji2(), new Emoji3(), new FontStyle1(), new FontStyle2(), new FontStyle3(),
            new FontStyle4(), new FontStyle5(), new FontStyle6(), new FontStyle7(), new FontStyle8(), new FontStyle9(),
            new FontStyle10(), new FontStyle11(), new FontStyle12(), new FontStyle13(), new FontStyle14(),
            new FontStyle15(), new FontStyle16(), new FontStyle17(), new FontStyle18(), new FontStyle19(),
            new FontStyle20(), new FontStyle21(), new FontStyle22(), new FontStyle23(), new FontStyle24(),
            new FontStyle25(), new FontStyle26(), new FontStyle27(), new FontStyle28(), new FontStyle29(),
            new FontStyle30()};
    /**
     * Thirty-one fonts for older devices, without the Thobda and Emoji entries, so one index names
     * different fonts in the two lists: index 1 is Thobda4 above and FontStyle1 here.
     */
    private static final Font[] fontOrderUnderO = {new Normal(), new FontStyle1(), new FontStyle2(), new FontStyle3(),
            new FontStyle4(), new FontStyle5(), new FontStyle6(), new FontStyle7(), new FontStyle8(), new FontStyle9(),
            new FontStyle10(), new FontStyle11(), new FontStyle12(), new FontStyle13(), new FontStyle14(),
            new FontStyle15(), new FontStyle16(), new FontStyle17(), new FontStyle18(), new FontStyle19(),
            new FontStyle20(), new FontStyle21(), new FontStyle22(), new FontStyle23(), new FontStyle24(),
            new FontStyle25(), new FontStyle26(), new FontStyle27(), new FontStyle28(), new FontStyle29(),
            new FontStyle30()};

    public final Context getContext() {
        return context;
    }

    /**
     * Only builds the preference provider; a null context is ignored and keeps any earlier
     * provider.
     */
    public final void setContext(Context context) {
        if (context != null) {
            sharedPreference = new SharedPreferenceProvider(context);
        }

    }

    public final Font getInitialFont() {
        if (sharedPreference == null) {
            throw new NullPointerException("sharedPreference");
        }
        // Clamp the stored index into the range of the available fonts
        currentFontIndex = Math.max(Math.min(sharedPreference.getCurrentFontIndex(), this.getFontOrder().length - 1), 0);
        return this.getFontOrder()[currentFontIndex];
    }

    public final Font getCurrentFont() {
        // Clamps without writing back, so a -1 left by setCurrentFont yields the Normal font while
        // currentFontIndex stays -1.
        return this.getFontOrder()[Math.max(Math.min(currentFontIndex, this.getFontOrder().length - 1), 0)];
    }

    public final void setCurrentFont(Font font) {
        // The index is set before the provider check, so it changes even when the call then
        // throws.
        currentFontIndex = indexOf(this.getFontOrder(), font);
        if (sharedPreference == null) {
            throw new NullPointerException("sharedPreference");
        }
        // Persists whatever indexOf returned, including -1 for an unknown font.
        sharedPreference.setCurrentFontIndex(currentFontIndex);
    }

    public final Font[] getFontOrderUnderO() {
        return fontOrderUnderO;
    }

    public final Font[] getFontOrderOverOrO() {
        return fontOrderOverOrO;
    }

    // The Thobda and Emoji styles are only offered on API 26 and above
    public final Font[] getFontOrder() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? fontOrderOverOrO : fontOrderUnderO;
    }

    public final void nextFont() {
        // Wraps to 0 after the last font, e.g. (36 + 1) % 37 = 0 on API 26 and above; from -1 it
        // moves to 0.
        currentFontIndex = (currentFontIndex + 1) % this.getFontOrder().length;
    }

    /**
     * Returns the first position whose element equals o by equals, or -1 if none matches.
     */
    public static <T> int indexOf(T[] os, T o) {
        return Arrays.asList(os).indexOf(o);
    }

    private  StylishFontService() {
    }

    static {
        // Sole instance; the private constructor keeps callers from making others.
        INSTANCE = new StylishFontService();
    }
}
