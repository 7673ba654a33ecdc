/*
 * Wraps a Supplier so that the delegate runs at most once and every later get returns the stored
 * value. Double-checked locking on the volatile initialized flag keeps reads after the first call
 * free of locking.
 */
package app.data;

import java.io.Serializable;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MemoizingSupplier implements Supplier, Serializable {
    @NullableDecl
    public transient Object value;
    public transient volatile boolean initialized;
    public final Supplier delegate;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override
    public final Object get() {
        // The first check skips locking once initialized is true. The second check, inside the
        // lock, stops a thread that waited on the lock from calling the delegate again.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object get = delegate.get();
                    // The value is stored before the volatile flag is set, so any thread that sees
                    // initialized as true also sees the value.
                    value = get;
                    initialized = true;
                    return get;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // Before the first get this shows the delegate, and afterwards it shows the stored value.
        Object delegate = this.delegate;
        if (initialized) {
            delegate = "<supplier that returned " + value + ">";
        }
        return "Suppliers.memoize(" + delegate + ")";
    }
}
