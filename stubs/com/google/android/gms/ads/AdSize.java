/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an ad service is not rebuilt.
 * Loads always succeed; each report is posted to the main looper and goes to the listener that is
 * set when it is delivered.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner's size in dp.
 */
public final class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Height is fixed at 50 dp here; the SDK derives it from the width and the device.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
