package ads.mediation;

/**
 * Passes a null binder, a null descriptor and 0 to BaseProxy.
 */
public abstract class BaseAdProxy extends BaseProxy {
    protected BaseAdProxy() {
        super(null, null, 0);
    }
}
