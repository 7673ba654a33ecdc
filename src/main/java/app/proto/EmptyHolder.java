/*
 * Provides one shared instance through INSTANCE; the class holds no state.
 */
package app.proto;

public final class EmptyHolder {

    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
