// Stand-in for the shrinker's ordinal helper of a 1-based enum number.
package ordinals;

public final class Ordinals {
    public static int ordinalOf(int number) {
        return number - 1;
    }
}
