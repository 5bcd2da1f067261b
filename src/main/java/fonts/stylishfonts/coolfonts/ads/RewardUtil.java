/*
 * Preloads a rewarded video ad in the constructor, then plays an ad on show and tells the caller
 * through RewardListner whether the reward was earned. The flags isLoaded and isFailed are shared
 * by the listeners and show. A ready preload plays immediately, a failed or used ad triggers a new
 * request behind a progress dialog, and a pending preload is waited for behind the same dialog.
 * The listener installed by show replaces the preload listener and completes every path by showing
 * the loaded ad or reporting failure.
 */
package fonts.stylishfonts.coolfonts.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import fonts.stylishfonts.coolfonts.support.ProgressDialog;

public class RewardUtil {
    protected static final String TAG = "RewardUtil";
    RewardedVideoAd mRewardedVideoAd;
    boolean isLoaded = false, isFailed = false;
    Context context;
    Dialog dialog;

    public RewardUtil(Context context) {
        this.context = context;
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // The preload listener only sets the flags that show later reads; it reports nothing to a
        // caller.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isLoaded = true;

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem reward) {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                isLoaded = false;
                isFailed = true;

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
        AdRequest.Builder adRequest = new AdRequest.Builder();
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest.build());


    }

    public void show(final RewardListner rewardListner) {
        // A one-element array lets the anonymous listener record whether onRewarded fired; the
        // value is passed to the caller on close.
        final boolean[] rewarded = {false};

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

            @Override
            public void onRewarded(RewardItem reward) {
                rewarded[0] = true;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Leaving the app reports nothing: the close that follows reports the reward.
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // After a close the ad counts as used. Setting isFailed makes the next show load a
                // new one: a shown ad closed after its reward gives onAdClosed(true), and the
                // following show takes the reload branch.
                isLoaded = false;
                isFailed = true;
                rewardListner.onAdClosed(rewarded[0]);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // A failure while dismissing the dialog is ignored so the caller still receives
                // onAdFailed.
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                rewardListner.onAdFailed();
                isLoaded = false;
                isFailed = true;
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                // Any ad that loads while this listener is installed is played at once, because
                // the caller is waiting behind the progress dialog.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();

                }
            }

            @Override
            public void onRewardedVideoAdOpened() {
                if (rewardListner != null) {
                    rewardListner.onAdopened();
                }

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
        if (isLoaded) {
            if (mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
            }
        } else if (isFailed) {
            Toast.makeText(context, "Please Wait we are serving ads for you", Toast.LENGTH_SHORT).show();
            AdRequest.Builder adRequest = new AdRequest.Builder();
            mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest.build());
            dialog = ProgressDialog.show(context);

        } else {
            // Neither flag is set, so the constructor's request has not finished. The dialog waits
            // until the listener above either plays the ad or reports the failure.
            dialog = ProgressDialog.show(context);
            Toast.makeText(context, "Please Wait we are serving ads for you", Toast.LENGTH_SHORT).show();

        }

    }
}
