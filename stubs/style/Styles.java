// Stand-in for the library holder of the shared default Style.
package style;

public final class Styles {
    public static final Style DEFAULT = new Style();
}
