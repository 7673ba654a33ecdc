/*
 * Full-screen callback for a rewarded ad held by ProVsLite, which it reaches through the load
 * callback's owner. a logs and loads a new ad, b only logs, and c logs and clears
 * ProVsLite.rewardedAd.
 */
package app.listeners;

import android.util.Log;

import com.cydelor.minitools.ProVsLite;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedAdCallback extends FullScreenContentCallback {

    public final RewardedAdLoadCallback owner;

    public RewardedAdCallback(RewardedAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        Log.d("--> Rewarded AdMob : ", "Ad was dismissed.");
        ProVsLite.loadRewardedAd(owner.owner);
    }

    @Override
    public void b(AdError adError) {
        Log.d("--> Rewarded AdMob : ", "Ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("--> Rewarded AdMob : ", "Ad was shown.");
        // Once the ad has been shown, ProVsLite no longer holds that ad object.
        owner.owner.rewardedAd = null;
    }
}
