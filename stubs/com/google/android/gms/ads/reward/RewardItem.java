/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an ad service is not rebuilt.
 * Loads always succeed; each report is posted to the main looper and goes to the listener that is
 * set when it is delivered.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
