/*
 * Serializable abstract type whose subclasses report whether they are enabled.
 */
package app.proto;

import java.io.Serializable;

public abstract class ToggleBase implements Serializable {
    public abstract boolean isEnabled();
}
