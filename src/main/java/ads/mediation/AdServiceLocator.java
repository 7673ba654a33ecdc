/*
 * Holds one shared instance, created when the class loads, bundling a new ServiceStore, a
 * TypedHandler built with 4, and a d_2 registry. The three fields are final and set once in the
 * constructor.
 */
package ads.mediation;

import f4.TypedHandler;

public final class AdServiceLocator {
    public static final AdServiceLocator INSTANCE = new AdServiceLocator();
    public final ServiceStore store;
    public final TypedHandler lock;
    public final com.google.android.gms.internal.ads.d_2 registry;

    public AdServiceLocator() {
        ServiceStore serviceStore = new ServiceStore();
        TypedHandler handler = new TypedHandler(4);
        com.google.android.gms.internal.ads.d_2 registry = new com.google.android.gms.internal.ads.d_2();
        this.store = serviceStore;
        this.lock = handler;
        this.registry = registry;
    }
}
