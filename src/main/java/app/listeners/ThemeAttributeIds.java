package app.listeners;

/**
 * Arrays of attribute resource IDs.
 */
public abstract class ThemeAttributeIds {

    /**
     * Fixed literal ids. Entries are kept in the order listed.
     */
    public static final int[] styleAttributeIds = {
            2130968647,
            2130968650,
            2130968903,
            2130969000,
            2130969087,
            2130969647,
            2130969654,
    };

    public static final int[] colorAttributeIds = {
            2130969471,
            2130969472,
            2130969473,
    };
}
