// Stand-in for the shrinker's outlined string helper that appends four strings to a builder.
package text;

public final class StringBuilders {
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
