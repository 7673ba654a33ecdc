/*
 * Two static helpers: an integer base-2 logarithm with a rounding mode the caller picks, and a
 * message formatter that survives arguments whose toString throws. lenientFormat first turns every
 * argument into a string, then fills %s placeholders from left to right. Preconditions builds its
 * exception messages with it.
 */
package app.proto;

import java.math.RoundingMode;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import outline.StringAppender;

public abstract class FormatUtil {

    public static int log2(final int x, final RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException("x (0) must be > 0");
        }
        switch (mode) {
            case UNNECESSARY:
                // x & (x - 1) clears the lowest set bit, so the result is zero only for a power of
                // two such as 8, whose exact log 3 needs no rounding. Control then falls through
                // to the floor result.
                if (((x - 1) & x) != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                break;
            case DOWN:
            case FLOOR:
                break;
            case UP:
            case CEILING:
                // Ceiling is the bit length of x - 1. For x = 5, the value 4 has 29 leading zeros,
                // giving 3. For x = 1, the value 0 has 32 leading zeros, giving 0.
                return (32 - Integer.numberOfLeadingZeros(x - 1));
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                final int leadingZeros = Integer.numberOfLeadingZeros(x);
                final int n = 31 - leadingZeros;
                // -1257966797 is 0xB504F333, the unsigned bits of sqrt(2) * 2^31
                final int n2 = -1257966797 >>> leadingZeros;
                // n is the floor, and n2 is sqrt(2) * 2^n rounded down, the midpoint on a log
                // scale. (n2 - x) >>> 31 adds 1 only when x is above it. For x = 3, n = 1 and n2 =
                // 2, giving 2. For x = 5, n = 2 and n2 = 5, so the result stays 2.
                return n + (n2 - x >>> 31);
            }
            default:
                throw new AssertionError();
        }
        return (31 - Integer.numberOfLeadingZeros(x));
    }

    public static String lenientFormat(
            @NullableDecl String template, @NullableDecl Object... args) {
        // Each argument is replaced in place in args by its string form, so the caller's array
        // changes, and null becomes "null".
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // Fall back to the identity form that Object.toString() produces
                    String objectToString =
                            arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for " + objectToString, e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder message =
                            new StringBuilder(objectToString.length() + 9 + exceptionName.length());
                    // The extra 9 characters cover "<", " threw " and ">" around the two names.
                    StringAppender.appendAll(message, "<", objectToString, " threw ", exceptionName);
                    arg = message.append(">").toString();
                }
            }
            args[i] = arg;
        }

        StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        // This copies the text after the last placeholder used. With "%s (%s)" and the args
        // "index", 5 and 7, this step yields "index (5)", and 7 is left over for the bracket list,
        // giving "index (5) [7]".
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }
}
