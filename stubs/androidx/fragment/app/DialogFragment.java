// Stand-in for androidx.fragment.app.DialogFragment: a Fragment whose dialog is shown while it is added and removes it when dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    // mDismissed
    public boolean u0;
    // mShownByMe
    public boolean v0;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!u0) {
            u0 = true;
            fragmentManager.removeFragment(this);
        }
    }
}
