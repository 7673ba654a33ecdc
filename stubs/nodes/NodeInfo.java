// Stand-in for the accessibility node info wrapper (AccessibilityNodeInfoCompat).
package nodes;

public class NodeInfo {
}
