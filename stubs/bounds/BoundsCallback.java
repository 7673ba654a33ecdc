// Stand-in for RecyclerView's view-bounds callback: a layout manager's parent and child edges along one axis.
package bounds;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
