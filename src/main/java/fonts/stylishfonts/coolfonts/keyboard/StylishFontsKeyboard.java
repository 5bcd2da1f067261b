/*
 * Defines a Keyboard built from an XML layout resource, with key code -101 set aside for a
 * language-switch key.
 */
package fonts.stylishfonts.coolfonts.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

public final class StylishFontsKeyboard extends Keyboard {
    public static final int KEYCODE_LANGUAGE_SWITCH = -101;
    public static final Companion Companion = new Companion();

    /**
     * Only delegates to the base class, so keys are parsed exactly as Keyboard does.
     */
    @Override
    public Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        return super.createKeyFromXml(res, parent, x, y, parser);
    }

    public StylishFontsKeyboard(Context ctx, int xmlLayoutResId) {
        super(ctx, xmlLayoutResId);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Exposes the same constant through the Companion instance.
         */
        public final int getKEYCODE_LANGUAGE_SWITCH() {
            return KEYCODE_LANGUAGE_SWITCH;
        }
    }
}
