/*
 * holds one public int array listing the values one through seven.
 */
package app.data;

public abstract class SequenceConstants {
    public static final int[] SEQUENCE = {1, 2, 3, 4, 5, 6, 7};
}
