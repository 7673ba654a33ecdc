// Stand-in for androidx.fragment.app.FragmentManager: keeps an activity's added fragments, attaches them (a DialogFragment's dialog is created and shown) and finds them by tag.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only added fragments, so a tag search misses fragments that AndroidX would still find
 * among its active ones.
 */
public class FragmentManager {
    public final Activity host;
    public final List<Fragment> added = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentManager(Activity host) {
        this.host = host;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public void enqueue(final BackStackRecord record) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Fragment fragment : record.added) {
                    addFragment(fragment);
                }
            }
        });
    }

    public void addFragment(Fragment fragment) {
        if (host.isFinishing() || host.isDestroyed()) {
            return;
        }
        fragment.fragmentManager = this;
        added.add(fragment);
        if (fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) fragment;
            // Created and shown at once on add, not from onStart as in AndroidX.
            Dialog dialog = dialogFragment.onCreateDialog(null);
            dialog.setOnDismissListener(dialogFragment);
            dialog.show();
        }
    }

    public void removeFragment(Fragment fragment) {
        added.remove(fragment);
        fragment.fragmentManager = null;
    }
}
