// Stand-in for the shrinker's outlined helper that adds four lengths (a builder's capacity).
package androidx.appcompat.widget;

public final class k_2 {
    public static int a(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }
}
