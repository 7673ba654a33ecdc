// Stand-in for the library object that DispatchWrapper (kind 18) wraps.
package widgets;

public class WidgetTarget {
}
