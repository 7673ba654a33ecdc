package l9;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cydelor.minitools.Billing.BillingActivity;
import com.cydelor.minitools.R;

/**
 * The restore links of BillingActivity: 0 three months, 1 yearly, 2 lifetime. The plan's purchase
 * is asked for again; the store answers ITEM_ALREADY_OWNED for a plan that is held, and
 * BillingHelper then stores it. The link gives way to a progress bar while the store answers.
 */
public class RestoreClickListener implements View.OnClickListener {
    public final BillingActivity activity;
    public final int kind;

    public RestoreClickListener(BillingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (!BillingActivity.isNetworkConnected(activity)) {
            Toast.makeText(activity, R.string.no_network_check_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        TextView link = kind == 0 ? activity.restore3MonthsLink
                : kind == 1 ? activity.restore1YearLink : activity.restoreLifetimeLink;
        ProgressBar progress = kind == 0 ? activity.restore3MonthsProgress
                : kind == 1 ? activity.restore1YearProgress : activity.restoreLifetimeProgress;
        link.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        BillingHelper helper = kind == 2 ? activity.purchaseHelper : activity.subscriptionHelper;
        if (!helper.purchase(BillingHelper.productId(kind))) {
            progress.setVisibility(View.GONE);
            link.setVisibility(View.VISIBLE);
        }
    }
}
