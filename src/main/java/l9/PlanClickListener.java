package l9;

import android.view.View;
import android.widget.Toast;

import com.cydelor.minitools.Billing.BillingActivity;
import com.cydelor.minitools.R;

/**
 * Buys a plan from its card on BillingActivity: 0 three months, 1 yearly (subscriptions), 2
 * lifetime (in-app product). A plan already held, or any plan once lifetime is held, is not sold
 * again.
 */
public class PlanClickListener implements View.OnClickListener {
    public final BillingActivity activity;
    public final int kind;

    public PlanClickListener(BillingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        boolean held = kind == 0 ? activity.has3MonthsSubscription
                : kind == 1 ? activity.has1YearSubscription : activity.hasLifetimeSubscription;
        if (held || activity.hasLifetimeSubscription) {
            Toast.makeText(activity, R.string.plan_already_active, Toast.LENGTH_SHORT).show();
        } else if (!BillingActivity.isNetworkConnected(activity)) {
            Toast.makeText(activity, R.string.no_network_check_connection, Toast.LENGTH_SHORT).show();
        } else {
            BillingHelper helper = kind == 2 ? activity.purchaseHelper : activity.subscriptionHelper;
            helper.purchase(BillingHelper.productId(kind));
        }
    }
}
