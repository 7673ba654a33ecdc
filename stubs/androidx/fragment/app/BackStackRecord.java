// Stand-in for androidx.fragment.app.BackStackRecord: a fragment transaction whose add operations its FragmentManager runs on the main thread after commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    public final FragmentManager manager;
    public final List<Fragment> added = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    // the app only adds (opcmd 1), and fragments here have no container view
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        fragment.tag = tag;
        added.add(fragment);
    }

    public int commitInternal(boolean allowStateLoss) {
        manager.enqueue(this);
        return -1;
    }
}
