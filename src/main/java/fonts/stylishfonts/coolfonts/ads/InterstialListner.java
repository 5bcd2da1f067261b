/*
 * Callbacks through which InterstitialUtil reports an interstitial's close or a load failure.
 */
package fonts.stylishfonts.coolfonts.ads;

public interface InterstialListner {
	
	void onAdCloseClick();
	 void onAdInstallClick();
	 void onAdFailedClick();
}
