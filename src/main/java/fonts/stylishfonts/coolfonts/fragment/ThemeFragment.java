/*
 * Shows keyboard themes in a two-column grid and saves the tapped theme as the keyboard's current
 * theme. The view is bound first, then spacing and the grid layout are attached, and then an
 * adapter built from a fixed list of eight themes is set. Selecting a cell writes the theme's key
 * under "THEME" in PreferenceManager, flags the keyboard as changed through
 * SharedPreferenceProvider and redraws the grid. A picker helper and a broadcast receiver for
 * input-method changes are also defined, and the receiver only logs whether this keyboard is the
 * default.
 */
package fonts.stylishfonts.coolfonts.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.adapter.ThemeAdapter;
import fonts.stylishfonts.coolfonts.db.PreferenceManager;
import fonts.stylishfonts.coolfonts.db.SharedPreferenceProvider;
import fonts.stylishfonts.coolfonts.model.ThemePojo;
import fonts.stylishfonts.coolfonts.support.GridSpacingItemDecoration;
import fonts.stylishfonts.coolfonts.support.KeyboardSupport;
import fonts.stylishfonts.coolfonts.support.Measure;

import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private GridSpacingItemDecoration spacingDecoration;
    private ThemeAdapter   adapter;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_theme;
    }

    @Override
    protected void onViewInflated(final View view) {
        // initView must run first, because the lines below use recyclerView.
        initView(view);
        // A span count of 2 matches the two-column GridLayoutManager created next. The spacing
        // value is 16 passed through Measure.pxToDp.
        spacingDecoration = new GridSpacingItemDecoration(2, Measure.pxToDp(16, getActivity()), true);
        recyclerView.addItemDecoration(spacingDecoration);
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ThemeAdapter(getActivity(), getThemes(), new ThemeAdapter.Callback() {
            @Override
            public void OnCallback(ThemePojo item) {
                // Saves the tapped theme's key under "THEME" and flags the keyboard as changed so
                // it picks up the new look. Then it redraws every cell so the selection shown in
                // the grid follows the stored value.
                PreferenceManager.getInstance().putString("THEME",item.getKey());
                new SharedPreferenceProvider(mActivity).setKeyboardChanged(true);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Registers broadcastReceiver for input-method changes, then asks InputMethodManager to show
     * the system picker. If getSystemService returns null, no picker appears.
     */
    private void openKeyboardChooser() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED);
        mActivity.registerReceiver(broadcastReceiver, filter);
        // invoke system's keyboard chooser
        Object imemanager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imemanager != null) {
            ((InputMethodManager) imemanager).showInputMethodPicker();
        }
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only input-method change broadcasts are handled. Unlike the settings screen, this
            // receiver changes no view and just logs whether this keyboard is now the default.
            if (intent.getAction().equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
                if (KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(context)) {
                    Log.e("KeyboardSupport", "true: ");
                } else {
                    Log.e("KeyboardSupport", "false: ");
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);

    }
    /**
     * Builds a new list on each call, holding eight themes in fixed order. That order is the grid
     * order, two per row.
     */
    public List<ThemePojo> getThemes() {
        List<ThemePojo> themePojos = new ArrayList<>();
        themePojos.add(new ThemePojo("WHITE", "#FFFFFF", "#EDEDED","#252525","THEME1"));
        themePojos.add(new ThemePojo("PINK", "#FF1744", "#FF5677","#FFFFFF","THEME2"));
        themePojos.add(new ThemePojo("BLUE", "#2979FF", "#5D9AFF","#FFFFFF","THEME3"));
        themePojos.add(new ThemePojo("ORANGE", "#FF6D00", "#FF9A4E","#FFFFFF","THEME4"));
        themePojos.add(new ThemePojo("GREEN", "#00C853", "#4EE38C","#FFFFFF","THEME5"));
        themePojos.add(new ThemePojo("PURPLE", "#6B10E8", "#8A4AE1","#FFFFFF","THEME6"));
        themePojos.add(new ThemePojo("RED", "#D81313", "#D84B4B","#FFFFFF","THEME7"));
        themePojos.add(new ThemePojo("BLACK", "#272727", "#404040","#FFFFFF","THEME8"));
        return themePojos;
    }

}
