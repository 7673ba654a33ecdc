// Stand-in for the snackbar manager's callback type (DispatchWrapper kind 19).
package bars;

public interface BarCallback {
}
