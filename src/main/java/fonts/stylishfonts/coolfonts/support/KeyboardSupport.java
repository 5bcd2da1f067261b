package fonts.stylishfonts.coolfonts.support;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

public final class KeyboardSupport {
    /**
     * A stateless singleton, created once when the class loads.
     */
    public static final KeyboardSupport INSTANCE;

    /**
     * The secure setting holds the default input method as a flattened component name; it is this
     * keyboard when that component belongs to this app's package.
     */
    public final boolean isThisKeyboardSetAsDefaultIME(Context context) {
        String defaultIme = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (defaultIme == null) {
            return false;
        }
        ComponentName componentName = ComponentName.unflattenFromString(defaultIme);
        // Any input method in this app's package counts. A setting that cannot be parsed counts as
        // not set.
        return componentName != null && componentName.getPackageName().equals(context.getPackageName());
    }

    private KeyboardSupport() {
    }

    static {
        INSTANCE = new KeyboardSupport();
    }
}
