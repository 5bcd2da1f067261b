/*
 * Creates an adaptive anchored banner sized to the screen width, starts loading it, and adds it to
 * the given RelativeLayout at once, so the container fills when the ad arrives.
 */
package fonts.stylishfonts.coolfonts.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Banner {

    public static void show(Context context, RelativeLayout adsContainer) {
        AdView adView = new AdView(context);
        adView.setAdSize(getAdSize(context));
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adsContainer.addView(adView);

    }

    /**
     * Converts the display width from pixels to dp, which the adaptive size call expects; 1080 px
     * at density 2.75 gives 392 dp after truncation. The context must be an Activity or the cast
     * fails.
     */
    private static AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
