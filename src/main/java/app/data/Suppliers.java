/*
 * memoize returns an input that is already a memoizing supplier as it is. Otherwise it chooses a
 * wrapper by whether the input is Serializable.
 */
package app.data;

import java.io.Serializable;

public abstract class Suppliers {
    public static Supplier memoize(Supplier supplier) {
        // Returning these as they are avoids wrapping an already memoizing supplier a second time.
        if (supplier instanceof NonSerializableSupplier || (supplier instanceof MemoizingSupplier)) {
            return supplier;
        }
        // A Serializable input gets MemoizingSupplier, which implements Serializable. Any other
        // input gets NonSerializableSupplier.
        if (supplier instanceof Serializable) {
            return new MemoizingSupplier(supplier);
        }
        return new NonSerializableSupplier(supplier);
    }
}
