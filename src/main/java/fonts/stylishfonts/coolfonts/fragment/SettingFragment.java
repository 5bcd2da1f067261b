/*
 * Guides the user through enabling this keyboard and choosing it as the default input method, with
 * a native ad shown in the page. The enabled state comes from the colon-separated list in
 * Settings.Secure, and the default state comes from KeyboardSupport. The enable button opens the
 * system input-method settings, and the result handler rechecks the list on return. Once the
 * keyboard is enabled, openNextActivity either shows the test view or opens the system picker.
 * Opening the picker registers a receiver whose input-method-change broadcast runs
 * openNextActivity again. The same check also runs each time the page becomes visible after
 * onStart.
 */
package fonts.stylishfonts.coolfonts.fragment;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.ads.Native;
import fonts.stylishfonts.coolfonts.support.KeyboardSupport;

public class SettingFragment extends BaseFragment {
    private RelativeLayout adContainer;
    private LinearLayout rootSetup;
    private Button btnEnableKeyboard;
    private ImageView ivCheckmark;
    private Button btnStart;
    private LinearLayout root_setup_sub;
    private ScrollView rootTest;
    private boolean userVisibleHint = false;
    private boolean receiverRegistered = false;
    private Button btnChangelang;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void onViewInflated(final View view) {
        initView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only after openKeyboardChooser has registered the receiver, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        if (receiverRegistered) {
            mActivity.unregisterReceiver(broadcastReceiver);
        }
    }

    private void initView(View view) {
        rootSetup = view.findViewById(R.id.root_setup);
        btnEnableKeyboard = view.findViewById(R.id.btn_enable_keyboard);
        ivCheckmark = view.findViewById(R.id.iv_checkmark);
        btnStart = view.findViewById(R.id.btn_start);
        root_setup_sub = view.findViewById(R.id.root_setup_sub);
        // The screen starts on the test view with the setup panel hidden. openNextActivity sets
        // the same pair once this keyboard is the default.
        rootSetup.setVisibility(View.GONE);
        rootTest = view.findViewById(R.id.root_test);
        rootTest.setVisibility(View.VISIBLE);
        btnChangelang = view.findViewById(R.id.btn_changelang);

        adContainer = view.findViewById(R.id.ad_container);
        Native.Admob_mix_300(getActivity(), adContainer);

        btnChangelang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openKeyboardChooser();
            }
        });
        btnEnableKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system input-method settings. Request code 102 is matched in
                // onActivityResult so the enabled list is rechecked when the user comes back.
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                try {
                    startActivityForResult(intent, 102);
                } catch (ActivityNotFoundException e) {
                    // A device with no activity for this action lands here and gets a message
                    // instead of a crash.
                    Toast.makeText(mActivity, "Error: " +
                                    "Your device does not support 3rd-party keyboards. " +
                                    getString(R.string.app_name) + " can not be added.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openKeyboardChooser();
            }
        });
        // Once this keyboard is in the enabled list, opens the picker unless it is the default.
        checkkeyboardEnable();
        // Both containers get a top padding equal to the status bar height, so their content
        // starts below the bar.
        root_setup_sub.setPadding(0, getStatusBarHeight(), 0, 0);
        rootTest.setPadding(0, getStatusBarHeight(), 0, 0);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After the first start, the check runs each time the page becomes visible.
        if (userVisibleHint && isVisibleToUser) {
            openNextActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is set only once the fragment has started. A visibility change that arrives
        // earlier therefore does not run openNextActivity before the views it touches are bound.
        userVisibleHint = true;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public final boolean isThisKeyboardEnabled(Context context) {
        // ENABLED_INPUT_METHODS holds a flattened component name for each enabled keyboard, joined
        // by colons.
        String enabledMethodsStr = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ENABLED_INPUT_METHODS

        );
        return isThisKeyboardEnabled(enabledMethodsStr, context.getPackageName());
    }

    private void checkkeyboardEnable() {
        if (isThisKeyboardEnabled(mActivity)) {
            openNextActivity();
        }
    }

    /**
     * Matches by package only. For "p.one/.Ime:p.two/.Ime" and package "p.two", the first entry's
     * package differs and the second equals it, so the result is true. A null or empty list gives
     * false, and entries that do not parse into a ComponentName are skipped.
     */
    private final boolean isThisKeyboardEnabled(String allInputMethods, String myIMEPackageName) {
        if (TextUtils.isEmpty(allInputMethods)) {
            return false;
        }
        for (String enabledIme : allInputMethods.split(":")) {
            ComponentName enabledComponent = ComponentName.unflattenFromString(enabledIme);
            if (enabledComponent != null && enabledComponent.getPackageName().equals(myIMEPackageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers for ACTION_INPUT_METHOD_CHANGED before showing the picker, so a selection made
     * there is received. The receiver is registered once and released in onDestroy.
     */
    private void openKeyboardChooser() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED);
        if (!receiverRegistered) {
            mActivity.registerReceiver(broadcastReceiver, filter);
            receiverRegistered = true;
        }
        // invoke system's keyboard chooser
        Object imemanager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imemanager != null) {
            ((InputMethodManager) imemanager).showInputMethodPicker();
        }
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to input-method changes. When the new default is this keyboard, it
            // switches to the test view through openNextActivity. Otherwise it only logs and waits
            // for the next change.
            if (intent.getAction().equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
                if (KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(context)) {
                    Log.e("KeyboardSupport", "true: ");
                    openNextActivity();
                } else {
                    Log.e("KeyboardSupport", "false: ");
                }
            }
        }
    };

    private void openNextActivity() {
        // If this keyboard is the default, the test view is shown. Otherwise the picker opens
        // again, so the user is prompted until this keyboard is chosen.
        if (KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(mActivity)) {
            rootSetup.setVisibility(View.GONE);
            rootTest.setVisibility(View.VISIBLE);
        } else {
            openKeyboardChooser();

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the code used when opening the input-method settings. The log records the enabled
        // state before checkkeyboardEnable acts on it.
        if (requestCode == 102) {
            Log.e("onActivityResult", "onActivityResult: " + isThisKeyboardEnabled(mActivity));
            checkkeyboardEnable();
        }
    }

}
