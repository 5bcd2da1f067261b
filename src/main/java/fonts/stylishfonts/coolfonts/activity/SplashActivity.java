/*
 * Splash screen. On each launch it marks four default font styles as installed, waits 2.5 seconds,
 * then routes the user. If an input method from this app's package is enabled in system settings,
 * it shows an interstitial and opens MainActivity when the ad is closed or fails. Otherwise it
 * opens SetupKeyboardActivity. The delayed task is posted in onResume and removed in onPause, so
 * leaving the screen during the wait cancels the navigation, and coming back starts the full 2.5
 * seconds again.
 */
package fonts.stylishfonts.coolfonts.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.ads.InterstialListner;
import fonts.stylishfonts.coolfonts.ads.InterstitialUtil;
import fonts.stylishfonts.coolfonts.db.TinyDB;
import fonts.stylishfonts.coolfonts.fonts.FontStyle3;
import fonts.stylishfonts.coolfonts.fonts.FontStyle4;
import fonts.stylishfonts.coolfonts.fonts.FontStyle8;
import fonts.stylishfonts.coolfonts.fonts.Normal;

public class SplashActivity extends AppCompatActivity {

    private Handler postDelayed;
    private TinyDB tinyDB;
    private InterstitialUtil interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Created before the layout, but only shown after the delay and only when the keyboard is
        // enabled.
        interstitial = new InterstitialUtil(this);
        setContentView(R.layout.activity_splash);

        tinyDB = new TinyDB(this);
        // The key is "font_" plus the canonical class name, the same key the font list adapters
        // read to show a font as installed. These four are set to true on every launch.
        tinyDB.putBoolean("font_" + Normal.class.getCanonicalName(), true);
        tinyDB.putBoolean("font_" + FontStyle3.class.getCanonicalName(), true);
        tinyDB.putBoolean("font_" + FontStyle4.class.getCanonicalName(), true);
        tinyDB.putBoolean("font_" + FontStyle8.class.getCanonicalName(), true);
        postDelayed = new Handler();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posted in onResume, not onCreate, so each return to this screen schedules the routing
        // again after onPause has cleared it.
        postDelayed.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isKeyboardEnabled(SplashActivity.this)) {
                    interstitial.show(new InterstialListner() {
                        @Override
                        public void onAdInstallClick() {
                        }

                        @Override
                        public void onAdCloseClick() {
                            // Both ad outcomes lead to MainActivity, and finish() removes the
                            // splash so Back does not return to it.
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            interstitial = new InterstitialUtil(SplashActivity.this);
                        }

                        @Override
                        public void onAdFailedClick() {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            interstitial = new InterstitialUtil(SplashActivity.this);
                        }
                    });
                } else {
                    // Taken when no enabled input method belongs to this package, including when
                    // the settings value is empty or missing.
                    Intent intent = new Intent(SplashActivity.this, SetupKeyboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        }, 2500);
    }

    public final boolean isKeyboardEnabled(Context context) {
        // enabled_input_methods is a colon-separated list of flattened component names such as
        // "pkg/.ImeService"; each entry's package is compared with this app's package.
        String enabledKeyboards = Settings.Secure.getString(context.getContentResolver(), "enabled_input_methods");
        String packageName = context.getPackageName();
        return this.isKeyboardEnabled(enabledKeyboards, packageName);
    }

    // Checks whether one of the enabled input methods belongs to this package
    private final boolean isKeyboardEnabled(String enableKeyboards, String packageName) {
        // A null or empty setting means no input methods are listed, so the result is false.
        if (TextUtils.isEmpty(enableKeyboards)) {
            return false;
        }
        for (String keyboard : enableKeyboards.split(":")) {
            // Entries that ComponentName cannot parse come back null and are skipped.
            ComponentName componentName = ComponentName.unflattenFromString(keyboard);
            if (componentName != null && componentName.getPackageName().equals(packageName)) {
                return true;
            }
        }

        return false;
    }


    @Override
    protected void onPause() {
        // A null token removes every callback and message on this handler, which here is only the
        // pending routing task.
        postDelayed.removeCallbacksAndMessages(null);
        super.onPause();
    }
}
