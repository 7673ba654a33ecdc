/*
 * Abstract base that is both a BaseStub and an IAdOverlayMarker, built with null.
 */
package ads.mediation;

public abstract class AbstractAdStub extends BaseStub
        implements IAdOverlayMarker {
    public static final int defaultFlags = 0;

    protected AbstractAdStub() {
        super(null);
    }
}
