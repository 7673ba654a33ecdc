/*
 * Receives the rewarded ad load result for ProVsLite. a logs the error text and clears rewardedAd,
 * while b stores the loaded ad and attaches a RewardedAdCallback built on this callback.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.LoadAdError;
import com.cydelor.minitools.ProVsLite;

public class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {

    public final ProVsLite owner;

    public RewardedAdLoadCallback(ProVsLite owner) {
        this.owner = owner;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.d("--> Rewarded AdMob : ", loadAdError.b);
        owner.rewardedAd = null;
        Log.d("--> Rewarded AdMob : ", "onAdFailedToLoad");
    }

    @Override
    public void b(Object o) {
        owner.rewardedAd = (RewardedAd) o;
        Log.d("--> Rewarded AdMob : ", "Ad is Loaded");
        RewardedAd loadedAd = owner.rewardedAd;

        // Passing this lets RewardedAdCallback reach the same ProVsLite through owner.owner to
        // reload or clear the ad.
        loadedAd.setFullScreenContentCallback(new RewardedAdCallback(this));
    }
}
