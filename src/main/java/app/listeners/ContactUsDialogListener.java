/*
 * Click handler for a dialog button. It shows a centred long toast, opens the contact screen,
 * records neverShowDialog as true through the given editor, and dismisses the dialog.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cydelor.minitools.ContactusActivity;
import com.cydelor.minitools.MainActivity;
import com.cydelor.minitools.R;

public class ContactUsDialogListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final SharedPreferences.Editor editor;
    public final AlertDialog dialog;

    public ContactUsDialogListener(MainActivity mainActivity, SharedPreferences.Editor editor, AlertDialog dialog) {
        this.mainActivity = mainActivity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Toast toast = Toast.makeText(mainActivity, R.string.sorry_for_diappointing_you, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
        Intent contactUs = new Intent(mainActivity, ContactusActivity.class);
        mainActivity.startActivity(contactUs);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the flag holds even though the dialog closes right after.
        editor.putBoolean("neverShowDialog", true);
        editor.apply();
        dialog.dismiss();
    }
}
