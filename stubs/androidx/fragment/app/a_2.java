// Stand-in for the shrinker's outlined string helper that appends three strings to a builder and returns its text.
package androidx.fragment.app;

public final class a_2 {
    public static String a(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
