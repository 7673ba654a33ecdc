/*
 * Abstract base that is both a BaseStub and an IBuilderInterface, built with null.
 */
package ads.mediation;

public abstract class AbstractBuilderStub extends BaseStub
        implements IBuilderInterface {
    public static final int defaultValue = 0;

    protected AbstractBuilderStub() {
        super(null);
    }
}
