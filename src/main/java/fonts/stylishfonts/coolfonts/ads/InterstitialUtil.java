/*
 * Preloads one interstitial ad when constructed, then shows an interstitial on demand and reports
 * back through InterstialListner so the caller can continue. The isLoaded flag picks the path in
 * show. A preloaded ad is shown at once. Otherwise a progress dialog covers a fresh load, which
 * either shows the ad, reports failure, or gives up after a 10 second timeout. The dialog, ad
 * object and listener are shared fields that each show call replaces. show posts through a Handler
 * bound to the calling thread, so it must run on a thread with a Looper, such as the UI thread.
 */
package fonts.stylishfonts.coolfonts.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import fonts.stylishfonts.coolfonts.support.ProgressDialog;

public class InterstitialUtil {

    public static final String TAG = "InterstitialUtil";
    public InterstialListner interstialListner;
    /**
     * isLoaded is set when the constructor's preload finishes and selects the immediate path in
     * show, which clears it after using that ad.
     */
    boolean isLoaded = false, isFailed = false;
    InterstitialAd mInterstitialAd;
    Context context;
    private Dialog dialog;

    public InterstitialUtil(Context context) {
        this.context = context;
        isLoaded = false;
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (mInterstitialAd.isLoaded()) {
                    isLoaded = true;
                }
                Log.e(TAG, "onAdLoaded");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                Log.e(TAG, "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
                isFailed = true;
                Log.e(TAG, "onAdFailedToLoad " + i.getCode());
            }
        });
    }

    public void show(final InterstialListner interstialListner) {

        this.interstialListner = interstialListner;
        if (!isLoaded) {
            // A one-element array lets the timeout and the ad listener share a mutable flag. It
            // stays true while the caller is still waiting and turns false once the timeout has
            // handed control back.
            final boolean[] isShown = {true};
            dialog = ProgressDialog.show(context);
            final Handler handler = new Handler();
            // Give up waiting for the ad after 10 seconds and continue
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isShown[0] = false;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    interstialListner.onAdCloseClick();
                }
            }, 10000);

            // A new ad object is requested for this call, and the listener attached here handles
            // load, close and failure for the waiting caller.
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            mInterstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The timeout is cancelled first so the caller is not told to continue while
                    // the ad is about to show.
                    handler.removeCallbacksAndMessages(null);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // If the timeout has already fired, the ad arrived too late and is left
                    // unshown, because the caller has moved on.
                    if (isShown[0]) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                    Log.e(TAG, "onAdLoaded");

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Closing the shown ad is what lets the caller continue on the success path.
                    if (interstialListner != null) {
                        interstialListner.onAdCloseClick();
                    }
                    Log.e(TAG, "onAdClosed");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError i) {
                    super.onAdFailedToLoad(i);
                    // Cancels the timeout so only onAdFailedClick is reported. After the timeout
                    // has fired, the caller has already continued and nothing more is reported.
                    handler.removeCallbacksAndMessages(null);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (isShown[0] && interstialListner != null) {
                        interstialListner.onAdFailedClick();
                    }
                    Log.e(TAG, "onAdFailedToLoad" + i.getCode());
                }
            });

        } else {
            Log.e("ShowInterstial", "Ad is showing");
            // The listener is swapped right after show is requested; the close and failure
            // callbacks arrive later and reach the caller through it. isLoaded is then cleared so
            // a later call does not reuse this ad.
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e(TAG, "onAdLoaded");

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (interstialListner != null) {
                        interstialListner.onAdCloseClick();
                    }
                    Log.e(TAG, "onAdClosed");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError i) {
                    super.onAdFailedToLoad(i);
                    if (interstialListner != null) {
                        interstialListner.onAdFailedClick();
                    }
                    Log.e(TAG, "onAdFailedToLoad" + i.getCode());
                }
            });
            isLoaded = false;

        }

    }
}
