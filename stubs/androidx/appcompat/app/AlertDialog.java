// Stand-in for androidx.appcompat.app.AlertDialog: an android.app.AlertDialog that takes its custom view, message and items from an AlertController / Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AlertDialog extends android.app.AlertDialog {
    // mAlert, under the names the callers use
    public final AlertController alertController;
    public final AlertController alert;
    public final AlertController r;

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        alertController = new AlertController(this);
        alert = alertController;
        r = alertController;
    }

    @Override
    public void setView(View view) {
        alertController.h = view;
    }

    @Override
    public void setMessage(CharSequence message) {
        alertController.f = message;
        super.setMessage(message);
    }

    // a single-choice list (AlertController's list view): a click checks the item and hands its index to the listener
    public void setSingleChoiceItems(CharSequence[] items, int checkedItem, final DialogInterface.OnClickListener listener) {
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<CharSequence>(getContext(), android.R.layout.simple_list_item_single_choice, items));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (checkedItem >= 0) {
            listView.setItemChecked(checkedItem, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onClick(AlertDialog.this, position);
            }
        });
        setView(listView);
    }

    /**
     * The library's onCreate calls super and then installs the controller's own layout; here the
     * framework AlertDialog builds the layout, so the stored view is handed to it first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (alertController.h != null) {
            super.setView(alertController.h);
        }
        super.onCreate(savedInstanceState);
        alertController.F = (TextView) findViewById(android.R.id.message);
    }

    public static class Builder {
        // P
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        public final Context context;
        public final int themeResId;

        public Builder(Context context) {
            // Passes theme 0 on; the library's Builder resolves the theme from the context's
            // alertDialogTheme first.
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            a.d = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setMessage(int messageId) {
            a.message = context.getText(messageId);
            return this;
        }

        public Builder setView(View view) {
            a.r = view;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            a.g = context.getText(textId);
            a.h = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.negativeButtonText = text;
            a.negativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            a.items = items;
            a.checkedItem = checkedItem;
            a.itemsListener = listener;
            return this;
        }

        /**
         * Copies no cancel, dismiss or key listeners, which the library's create() sets from the
         * Builder.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            a.apply(dialog);
            dialog.setCancelable(a.m);
            if (a.m) {
                dialog.setCanceledOnTouchOutside(true);
            }
            return dialog;
        }
    }
}
