/*
 * Two routes lead to the main screen, and both end in openNextActivity. onResume runs the check on
 * first launch and again when the user comes back from the system settings screen. The
 * ACTION_INPUT_METHOD_CHANGED receiver runs it after a choice in the system picker.
 * openNextActivity does nothing until KeyboardSupport reports this app's package as the default
 * input method, so it can be called any number of times before that. The receiver is registered in
 * onCreate and released in onDestroy, which ties it to this activity's lifetime.
 */
package fonts.stylishfonts.coolfonts.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.adapter.HorizontalPagerAdapter;
import fonts.stylishfonts.coolfonts.support.KeyboardSupport;

/**
 * Keyboard setup: the intro pager, a button to enable this keyboard in the system settings and
 * one to pick it; once it is the default keyboard the main screen opens.
 */
public class SetupKeyboardActivity extends AppCompatActivity {
    private ViewPager pager;
    private Button btnEnableKeyboard;
    private Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_keyboard);
        pager = findViewById(R.id.pager);
        btnEnableKeyboard = findViewById(R.id.btn_enable_keyboard);
        btnStart = findViewById(R.id.btn_start);
        pager.setAdapter(new HorizontalPagerAdapter(this, false));

        btnEnableKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSystemService can return null, so the picker opens only when an input method
                // manager exists. Otherwise the tap does nothing.
                Object imemanager = getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imemanager != null) {
                    ((InputMethodManager) imemanager).showInputMethodPicker();
                }
            }
        });
        // The picker is a system dialog: the choice made there arrives as this broadcast.
        registerReceiver(broadcastReceiver, new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also catches a launch where the keyboard is already the default, and then setup is
        // skipped at once.
        openNextActivity();
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            openNextActivity();
        }
    };

    /**
     * Does nothing until the default input method's component belongs to this app's package.
     */
    private void openNextActivity() {
        if (KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            // finish removes setup from the back stack. CLEAR_TOP closes any activities sitting
            // above an existing MainActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // This undoes the registration in onCreate. Without it the receiver would outlive the
        // activity.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
}
