/*
 * Maps State ordinals to switch labels 1 to 4 in an array sized to the enum. For example, ordinal
 * 6 gives 2, and any ordinal not listed gives 0.
 */
package app.proto;

import state.State;

public abstract class EnumOrdinalMap {

    public static final int[] $SwitchMap$state$State = new int[State.values().length];

    static {
        try {
            // Each entry has its own try, so a NoSuchFieldError in one still lets the rest run.
            $SwitchMap$state$State[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$state$State[6] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$state$State[5] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$state$State[1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
