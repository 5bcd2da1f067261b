/*
 * Lists stylish fonts in a vertical RecyclerView and puts each one behind a rewarded ad held by
 * MainActivity. When a row asks to install a font, the ad is shown. Once it closes, the font's
 * flag is saved in TinyDB, the keyboard is marked as changed, every row redraws and MainActivity
 * gets a new RewardAdsUtil. If this keyboard is not the default input method, the setup screen
 * opens.
 */
package fonts.stylishfonts.coolfonts.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.activity.MainActivity;
import fonts.stylishfonts.coolfonts.activity.SetupKeyboardActivity;
import fonts.stylishfonts.coolfonts.adapter.StylishFontsAdapter;
import fonts.stylishfonts.coolfonts.ads.RewardAdsUtil;
import fonts.stylishfonts.coolfonts.ads.RewardListner;
import fonts.stylishfonts.coolfonts.db.SharedPreferenceProvider;
import fonts.stylishfonts.coolfonts.db.TinyDB;
import fonts.stylishfonts.coolfonts.support.KeyboardSupport;

public class StylishFontFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private StylishFontsAdapter stylishFontsAdapter;
    private TinyDB tinyDB;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_font;
    }

    @Override
    protected void onViewInflated(final View view) {
        initView(view);
    }

    private void initView(View view) {
        tinyDB=new TinyDB(mActivity);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter passes the font's name. getActivity() must be a MainActivity for the cast to
        // its rewardUtil field to succeed.
        stylishFontsAdapter = new StylishFontsAdapter(getActivity(), new StylishFontsAdapter.OnFontInstall() {
            @Override
            public void onFontInstall(final String font) {
                ((MainActivity)getActivity()).rewardUtil.show(new RewardListner() {
                    @Override
                    public void onAdopened() {

                    }

                    @Override
                    public void onAdClosed(boolean isReward) {
                        // The key is "font_" plus the name, so "Script" becomes "font_Script". It
                        // is written on every close, whatever isReward holds.
                        tinyDB.putBoolean("font_" + font, true);
                        new SharedPreferenceProvider(mActivity).setKeyboardChanged(true);
                        // Marks every row from position 0 through the current count as changed, so
                        // each row redraws with its stored flag.
                        stylishFontsAdapter.notifyItemRangeChanged(0,stylishFontsAdapter.getItemCount());
                        ((MainActivity)getActivity()).rewardUtil = new RewardAdsUtil(getActivity());
                        if (!KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(mActivity)) {
                            Intent intent = new Intent(mActivity, SetupKeyboardActivity.class);
                            startActivity(intent);
                        }
                    }

                    // A failed ad leaves the flag unset and opens nothing.
                    @Override
                    public void onAdFailed() {

                    }


                });
            }
        });
        recyclerView.setAdapter(stylishFontsAdapter);
    }


}
