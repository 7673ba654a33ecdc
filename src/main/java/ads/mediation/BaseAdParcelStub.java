package ads.mediation;

/**
 * Passes a null binder, a null descriptor and 0 to ProxyBase.
 */
public abstract class BaseAdParcelStub extends ProxyBase {
    protected BaseAdParcelStub() {
        super(null, null, 0);
    }
}
