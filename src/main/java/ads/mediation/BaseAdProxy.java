package ads.mediation;

/**
 * Passes a null binder, a null descriptor and 0 to ProxyBase.
 */
public abstract class BaseAdProxy extends ProxyBase {
    protected BaseAdProxy() {
        super(null, null, 0);
    }
}
