package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.cydelor.minitools.ProVsLite;
import com.cydelor.minitools.R;

/**
 * Told by the rewarded ad that ProVsLite shows when its reward is earned: adds the reward to the
 * stored reward points, which hide the banner on every screen.
 */
public class LiteRef implements OnUserEarnedRewardListener {

    public final ProVsLite lite;

    public LiteRef(ProVsLite lite) {
        this.lite = lite;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        SharedPreferences points = lite.getSharedPreferences(lite.getString(R.string.OPTED_REWARD_POINTS), Context.MODE_PRIVATE);
        String key = lite.getString(R.string.OPTED_REWARD_POINTS_KEY);
        points.edit().putInt(key, points.getInt(key, 0) + reward.getAmount()).apply();
        lite.rewardPointsText.setText(lite.getString(R.string.reward_points) + ": " + points.getInt(key, 0));
        Toast.makeText(lite, R.string.reward_earned, Toast.LENGTH_SHORT).show();
    }
}
