/*
 * supplier that memoizes a ProviderBridge around a new ProviderSource through Suppliers.memoize
 * and casts each result to ReflectionSchema, throwing ClassCastException on another type.
 */
package app.data;

public final class SingletonSupplier implements Supplier {
    public static SingletonSupplier INSTANCE = new SingletonSupplier();
    public final Supplier supplier;

    public SingletonSupplier() {
        ProviderSource wrapped = new ProviderSource();
        ProviderBridge providerSource = new ProviderBridge(wrapped);
        this.supplier = Suppliers.memoize(providerSource);
    }

    @Override
    public final Object get() {
        return (ReflectionSchema) this.supplier.get();
    }
}
