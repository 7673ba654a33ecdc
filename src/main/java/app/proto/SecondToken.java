/*
 * Exposes a shared Token instance of this field-less class through INSTANCE.
 */
package app.proto;

public final class SecondToken implements Token {
    public static final Token INSTANCE = new SecondToken();
}
