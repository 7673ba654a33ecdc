// Stand-in for androidx.fragment.app.Fragment: its arguments and the activity its FragmentManager attaches it to.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

public class Fragment {
    public Bundle arguments;
    public FragmentManager fragmentManager;
    public String tag;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    // the activity of the FragmentManager it is added to
    public Context requireContext() {
        return fragmentManager.host;
    }

    public String getString(int resId) {
        return requireContext().getString(resId);
    }
}
