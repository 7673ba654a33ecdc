// Stand-in for the accessibility node info wrapper (AccessibilityNodeInfoCompat).
package nodes;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
