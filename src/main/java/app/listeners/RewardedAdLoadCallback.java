package app.listeners;

import android.util.Log;

import com.google.android.gms.internal.ads.g_2;
import com.cydelor.minitools.ProVsLite;

public class RewardedAdLoadCallback extends z2.a_2 {

    public final ProVsLite owner;

    public RewardedAdLoadCallback(ProVsLite owner) {
        this.owner = owner;
    }

    @Override
    public void a(o2.j_2 loadAdError) {
        Log.d("--> Rewarded AdMob : ", loadAdError.b);
        // A failed load clears rewardedAd, so readers must check it for null before showing.
        owner.rewardedAd = null;
        Log.d("--> Rewarded AdMob : ", "onAdFailedToLoad");
    }

    @Override
    public void b(Object o) {
        owner.rewardedAd = (g_2) o;
        Log.d("--> Rewarded AdMob : ", "Ad is Loaded");
        g_2 loadedAd = owner.rewardedAd;

        // The loaded ad is kept on the owner and gets a RewardedAdCallback, which reloads after
        // dismissal.
        loadedAd.c.p = new RewardedAdCallback(this);
    }
}
