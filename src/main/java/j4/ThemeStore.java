/*
 * Reads and writes three plan flags in one private preferences file. Each getter defaults to
 * false, so a plan counts as not held until setSubscription has stored true under its key.
 */
package j4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The subscription state that l9.BillingHelper stores when the store reports a held plan.
 */
public class ThemeStore {
    public static final String PREFS_NAME = "MINITOOLS_SUBSCRIPTIONS";
    public static final String THREE_MONTHS_KEY = "has_3months_subscription";
    public static final String YEARLY_KEY = "has_1year_subscription";
    public static final String LIFETIME_KEY = "has_lifetime_subscription";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean hasThreeMonthsSubscription(Context context) {
        return prefs(context).getBoolean(THREE_MONTHS_KEY, false);
    }

    public static boolean hasYearlySubscription(Context context) {
        return prefs(context).getBoolean(YEARLY_KEY, false);
    }

    public static boolean hasLifetimeSubscription(Context context) {
        return prefs(context).getBoolean(LIFETIME_KEY, false);
    }

    /**
     * key should be one of the three key constants. apply updates the in-memory preferences at
     * once, so the getters see the new value straight away, while the disk write finishes later.
     */
    public static void setSubscription(Context context, String key, boolean held) {
        prefs(context).edit().putBoolean(key, held).apply();
    }
}
