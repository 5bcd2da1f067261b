/*
 * Lists cute emoji styles in a vertical RecyclerView and puts each one behind a rewarded ad held
 * by MainActivity. When a row asks to install a style, the ad is shown. Once it closes, the
 * style's flag is saved in TinyDB, the keyboard is told its settings changed and the list redraws.
 * MainActivity then gets a fresh RewardAdsUtil, and the keyboard setup screen opens if this
 * keyboard is not the default input method.
 */
package fonts.stylishfonts.coolfonts.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.activity.MainActivity;
import fonts.stylishfonts.coolfonts.activity.SetupKeyboardActivity;
import fonts.stylishfonts.coolfonts.adapter.CuteEmojisAdapter;
import fonts.stylishfonts.coolfonts.ads.RewardAdsUtil;
import fonts.stylishfonts.coolfonts.ads.RewardListner;
import fonts.stylishfonts.coolfonts.ads.RewardUtil;
import fonts.stylishfonts.coolfonts.db.SharedPreferenceProvider;
import fonts.stylishfonts.coolfonts.db.TinyDB;
import fonts.stylishfonts.coolfonts.support.KeyboardSupport;

public class CuteEmojiFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private CuteEmojisAdapter cuteEmojisAdapter;
    private TinyDB tinyDB;
    private RewardUtil rewardUtil;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_font;
    }

    @Override
    protected void onViewInflated(final View view) {
        initView(view);
    }

    private void initView(View view) {
        rewardUtil = new RewardUtil(getActivity());
        tinyDB = new TinyDB(getActivity());
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter calls back with the chosen style's name. getActivity() must be a
        // MainActivity for the cast that reaches its rewardUtil field to succeed.
        cuteEmojisAdapter = new CuteEmojisAdapter(getActivity(), new CuteEmojisAdapter.OnFontInstall() {
            @Override
            public void onFontInstall(final String font) {
                ((MainActivity)getActivity()).rewardUtil.show(new RewardListner() {
                    @Override
                    public void onAdopened() {

                    }

                    @Override
                    public void onAdClosed(boolean isReward) {
                        // The key is the name with "font_" in front, so "Bubble" is stored as
                        // "font_Bubble". The flag is written whenever the ad closes, whatever
                        // isReward holds.
                        tinyDB.putBoolean("font_" + font, true);
                        new SharedPreferenceProvider(mActivity).setKeyboardChanged(true);
                        cuteEmojisAdapter.notifyDataSetChanged();
                        ((MainActivity)getActivity()).rewardUtil = new RewardAdsUtil(getActivity());
                        if (!KeyboardSupport.INSTANCE.isThisKeyboardSetAsDefaultIME(mActivity)) {
                            Intent intent = new Intent(mActivity, SetupKeyboardActivity.class);
                            startActivity(intent);
                        }
                    }

                    // An ad that fails to show leaves the flag unset, refreshes nothing and opens
                    // no screen.
                    @Override
                    public void onAdFailed() {

                    }


                });


            }
        });


        recyclerView.setAdapter(cuteEmojisAdapter);
    }


}
