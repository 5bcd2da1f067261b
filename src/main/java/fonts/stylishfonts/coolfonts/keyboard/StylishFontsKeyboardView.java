package fonts.stylishfonts.coolfonts.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import fonts.stylishfonts.coolfonts.fonts.Font;

/**
 * Shows the letter keys in the current font, capitals while shifted, and types a tapped letter in
 * that font through the listener's onText. Other keys keep their own labels and codes.
 */
public class StylishFontsKeyboardView extends KeyboardView {

    public StylishFontsKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static boolean isLetter(int code) {
        // Only the primary codes 'a' to 'z' count as letters. Capitals come from the shift state,
        // not from their own codes.
        return code >= 'a' && code <= 'z';
    }

    @Override
    public void setOnKeyboardActionListener(final OnKeyboardActionListener listener) {
        super.setOnKeyboardActionListener(new OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                if (isLetter(primaryCode)) {
                    Font font = StylishFontService.INSTANCE.getCurrentFont();
                    // The letter is sent as text because a styled letter can be several chars.
                    // Shift is read before the listener handles the tap.
                    listener.onText(font.getLetter(primaryCode, getKeyboard().isShifted()));
                    // The listener may change the shift state, and this brings the labels back in
                    // step.
                    invalidateAllKeys();
                } else {
                    listener.onKey(primaryCode, keyCodes);
                }
            }

            @Override
            public void onPress(int primaryCode) {
                listener.onPress(primaryCode);
            }

            @Override
            public void onRelease(int primaryCode) {
                listener.onRelease(primaryCode);
            }

            @Override
            public void onText(CharSequence text) {
                listener.onText(text);
            }

            @Override
            public void swipeLeft() {
                listener.swipeLeft();
            }

            @Override
            public void swipeRight() {
                listener.swipeRight();
            }

            @Override
            public void swipeDown() {
                listener.swipeDown();
            }

            @Override
            public void swipeUp() {
                listener.swipeUp();
            }
        });
    }

    /**
     * Setting a keyboard, shifting and the service's redraws all come through here, so the letter
     * labels follow the current font and shift state.
     */
    @Override
    public void invalidateAllKeys() {
        Keyboard keyboard = getKeyboard();
        // No keyboard is set on the first calls.
        if (keyboard != null) {
            Font font = StylishFontService.INSTANCE.getCurrentFont();
            for (Keyboard.Key key : keyboard.getKeys()) {
                // Only the primary code of each key is checked.
                if (isLetter(key.codes[0])) {
                    key.label = font.getLetter(key.codes[0], keyboard.isShifted());
                }
            }
        }
        // Labels are set first so that this redraw shows them.
        super.invalidateAllKeys();
    }
}
