// Stand-in for the framework accessibility node provider that hands each call to its compat provider (DispatchWrapper).
package nodes;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.core.DispatchWrapper;

public class NodeProviderLegacy extends AccessibilityNodeProvider {
    public final DispatchWrapper compat;

    public NodeProviderLegacy(DispatchWrapper compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = compat.findItemFor(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = compat.findItemAt(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.handleMessage(virtualViewId, action, arguments);
    }
}
