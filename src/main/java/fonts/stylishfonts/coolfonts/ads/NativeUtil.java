/*
 * Builds an AdView in code, sized as an anchored adaptive banner 300 dp wide for the current
 * orientation. It requests an ad tagged with the caller's childDirected flag and adds the view to
 * the container at once, before any ad has arrived. Only failure is reported back, through
 * nativeListner.onAdFailed; a successful load has no callback.
 */
package fonts.stylishfonts.coolfonts.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a 300 dp wide ad placement into a container and reports a failed load.
 */
public class NativeUtil {
    public static void show(Context context, RelativeLayout adContainer, boolean childDirected, final NativeListner nativeListner) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 300));
        adView.setAdUnitId("YOUR_NATIVE_AD_UNIT_ID");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);
                nativeListner.onAdFailed();
            }
        });
        adView.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(childDirected).build());
        adContainer.addView(adView);
    }
}
