package ads.mediation;

/**
 * Passes a null binder, a null descriptor and 0 to BaseProxy.
 */
public abstract class BaseAdParcelStub extends BaseProxy {
    protected BaseAdParcelStub() {
        super(null, null, 0);
    }
}
