// Stand-in for androidx.appcompat.app.AlertController: the custom view, message and icon an AlertDialog hands to the framework dialog when it is created.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public class AlertController {
    public final AlertDialog dialog;
    // mMessage
    public CharSequence f;
    // mView
    public View h;
    // mViewLayoutResId
    public int i;
    // mViewSpacingSpecified
    public boolean n;
    // mMessageView
    public TextView F;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    // AlertController.AlertParams: what a Builder collects before create()
    public static class AlertParams {
        // mTitle
        public CharSequence d;
        // mPositiveButtonText
        public CharSequence g;
        // mPositiveButtonListener
        public DialogInterface.OnClickListener h;
        // mCancelable
        public boolean m = true;
        // mView
        public View r;
        public CharSequence message;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public CharSequence[] items;
        public int checkedItem = -1;
        public DialogInterface.OnClickListener itemsListener;

        /**
         * Writes straight onto the dialog; the library's apply fills the AlertController and also
         * takes an icon, a custom title and a neutral button, which this stub has no fields for.
         */
        public void apply(AlertDialog dialog) {
            if (d != null) {
                dialog.setTitle(d);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (g != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, g, h);
            }
            if (negativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeButtonListener);
            }
            if (items != null) {
                dialog.setSingleChoiceItems(items, checkedItem, itemsListener);
            }
            if (r != null) {
                dialog.setView(r);
            }
        }
    }
}
