// Stand-in for androidx.fragment.app.Fragment: its arguments and the activity its FragmentManager attaches it to.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Fragment {
    public Bundle arguments;
    public FragmentManager fragmentManager;
    public String tag;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    // setArguments
    public void j0(Bundle args) {
        setArguments(args);
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Activity getActivity() {
        return fragmentManager == null ? null : fragmentManager.host;
    }

    public Context requireContext() {
        Context context = getActivity();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public String getString(int resId) {
        return requireContext().getString(resId);
    }
}
