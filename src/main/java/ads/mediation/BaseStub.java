/*
 * Abstract ProxyBase subclass whose constructor hands null, null and 0 to its parent.
 */
package ads.mediation;

public abstract class BaseStub extends ProxyBase {
    protected BaseStub(String descriptor) {
        super(null, null, 0);
    }
}
