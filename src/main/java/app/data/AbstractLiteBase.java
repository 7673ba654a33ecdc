/*
 * abstract message base whose constructor hands four nulls to the AbstractMessageBase constructor.
 */
package app.data;

public abstract class AbstractLiteBase extends AbstractMessageBase {
    protected AbstractLiteBase() {
        super(null, null, null, null);
    }
}
