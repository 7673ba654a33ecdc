package l9;

import android.view.View;
import android.widget.Toast;

import com.cydelor.minitools.Billing.BillingActivity;
import com.cydelor.minitools.R;

/**
 * Clicks on BillingActivity's labels. 0-2: the inactive restore labels of the 3-month, yearly and
 * lifetime plans (the plan is already held); 3-6: the privacy, terms, manage-subscription and
 * unsubscribe links.
 */
public class BillingClickListener implements View.OnClickListener {
    public final BillingActivity activity;
    public final int kind;

    public BillingClickListener(BillingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                Toast.makeText(activity, R.string.plan_already_active, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.openUrl("https://publisher.example/privacy-policy/");
                break;
            case 4:
                activity.openUrl("https://publisher.example/terms-conditions/");
                break;
            case 5:
                activity.openUrl("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName());
                break;
            default:
                activity.openUrl("https://support.google.com/googleplay/answer/7018481");
                break;
        }
    }
}
