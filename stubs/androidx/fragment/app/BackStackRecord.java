// Stand-in for androidx.fragment.app.BackStackRecord: a fragment transaction whose add operations its FragmentManager runs on the main thread after commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    public static final int OP_ADD = 1;
    public final FragmentManager manager;
    public final List<Fragment> added = new ArrayList<>();
    public boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    // doAddOp(containerViewId, fragment, tag, opcmd): fragments here have no container view
    public void f(int containerViewId, Fragment fragment, String tag, int opcmd) {
        fragment.tag = tag;
        if (opcmd == OP_ADD) {
            added.add(fragment);
        }
    }

    // commitInternal
    public int e(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this);
        return -1;
    }
}
