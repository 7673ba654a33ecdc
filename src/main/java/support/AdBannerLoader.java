package support;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydelor.minitools.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The banner block of a screen. The permanent unlock hides the banner and the marquee,
 * reward points above zero hide the banner only; otherwise the banner is requested and the
 * marquee runs.
 */
public class AdBannerLoader {
    public AdBannerLoader(int kind, Object target) {
    }

    public void setup(Activity activity, final ViewGroup mainLayout, final AdView adView, TextView scrollingText) {
        boolean permaRemoveAds = activity.getSharedPreferences("MINITOOLS_PERMANENT_ADSFREE_UNLOCK_KEY", Context.MODE_PRIVATE)
                .getBoolean(activity.getString(R.string.minitools_pref_permanent_remove_ads_key), false);
        int rewardPoints = activity.getSharedPreferences(activity.getString(R.string.OPTED_REWARD_POINTS), Context.MODE_PRIVATE)
                .getInt(activity.getString(R.string.OPTED_REWARD_POINTS_KEY), 0);
        if (permaRemoveAds) {
            adView.setVisibility(View.GONE);
            scrollingText.setVisibility(View.GONE);
            return;
        }
        if (rewardPoints > 0) {
            adView.setVisibility(View.GONE);
            return;
        }
        adView.setVisibility(View.VISIBLE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The content keeps clear of the banner once it has its height.
                ((ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams()).bottomMargin = adView.getHeight();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        startMarquee(scrollingText);
    }

    /**
     * Shows the scrolling text and starts its marquee (here and on the screens with their own
     * banner block).
     */
    public static void startMarquee(TextView scrollingText) {
        scrollingText.setVisibility(View.VISIBLE);
        scrollingText.setText(R.string.scrolling_text);
        scrollingText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        scrollingText.setSingleLine(true);
        scrollingText.setMarqueeRepeatLimit(1000);
        scrollingText.setSelected(true);
    }
}
