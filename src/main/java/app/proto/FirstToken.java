/*
 * Exposes a shared Token instance of this field-less class through INSTANCE.
 */
package app.proto;

public final class FirstToken implements Token {
    public static final Token INSTANCE = new FirstToken();
}
