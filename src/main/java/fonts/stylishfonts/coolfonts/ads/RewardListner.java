/*
 * Reports a rewarded ad's opening, its close with the reward outcome, and a load failure.
 */
package fonts.stylishfonts.coolfonts.ads;

public interface RewardListner {
    void onAdClosed(boolean isReward);

    void onAdFailed();

    void onAdopened();
}
