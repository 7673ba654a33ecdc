/*
 * Click handler for the bug report dialogs, whose action is chosen by kind: kind 0 copies the
 * chosen issue area into the form's message field and dismisses, kind 1 only dismisses, and any
 * other kind finishes the activity held in an ActivityHolder.
 */
package app.listeners;

import android.content.DialogInterface;

import app.handlers.ActivityHolder;
import com.cydelor.minitools.BugReportForm;
import com.cydelor.minitools.BugReportIssueAreaListener;

public class BugReportClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    // 0: pick an issue area, 1: dismiss the dialog, 2: finish the activity
    public final int kind;

    public BugReportClickListener(BugReportIssueAreaListener listener, int kind) {
        this.kind = kind;
        // Both branches store the listener, so kind alone decides what onClick does.
        switch (kind) {
            case 1:
                target = listener;
                return;
            default:
                target = listener;
                return;
        }
    }

    public BugReportClickListener(ActivityHolder activityHolder) {
        this.kind = 2;
        target = activityHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                BugReportForm form = ((BugReportIssueAreaListener)target).form;
                // i is the index of the tapped list item and is used directly as an index into
                // form.issueAreas.
                form.messageField.setText(form.issueAreas[i]);
                dialogInterface.dismiss();
                break;

            case 1:
                dialogInterface.dismiss();
                break;

            default:
                ((ActivityHolder)target).activity.finish();
                break;
        }
    }

}
