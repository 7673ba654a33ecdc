// Stand-in for the library style type returned by AppHelpers.getDefaultStyle; the app never calls it.
package style;

public class Style {
}
