package app.proto;

import java.io.EOFException;
import java.io.IOException;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class Preconditions {

    public static int sumHashCodes(Set<?> set) {
        int sum = 0;
        for (Object element : set) {
            sum += (element != null) ? element.hashCode() : 0;
        }
        return sum;
    }

    public static JsonNode parseReader(JsonStreamReader reader) {
        boolean isEmpty = true;

        try {
            reader.peek();

            isEmpty = false;
            Object json = ComparatorHolder.INSTANCE.read(reader);
            return (JsonNode) json;
        } catch (EOFException e) {
            // An empty document yields the empty marker instead of an error.
            if (isEmpty) {
                return EmptyMarker.INSTANCE;
            }

            throw new InvalidJsonException(e);

        } catch (CodecException e) {
            throw new InvalidJsonException(e);
        } catch (IOException e) {
            throw new JsonInputException(e);
        } catch (NumberFormatException e) {
            throw new InvalidJsonException(e);
        }
    }

    public static String toLowerCase(String str){
        int length = str.length();
        for (int i = 0; i < length ; i++) {
            char ch = str.charAt(i);
            if(ch>='A' && ch<='Z'){
                char[] value = str.toCharArray();
                for (; i < length; i++){
                    ch = value[i];
                    if (ch >= 'A' && ch <= 'Z') {
                        value[i] = (char) (ch ^ 32);
                    }
                }
                return String.valueOf(value);
            }
        }
        return str;
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression             a boolean expression
     * @param errorMessageTemplate   a template for the exception message if the check fails
     * @param errorMessageArg        the argument to be substituted into the message template
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression,
                                     @NullableDecl String errorMessageTemplate,
                                     char errorMessageArg) {
        if (!expression) {
            throw new IllegalArgumentException(
                    FormatUtil.lenientFormat(errorMessageTemplate, errorMessageArg));
        }
    }

    public static int checkElementIndex(
            int index, int size, @NullableDecl String desc) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(android.support.v4.media.a_2.a(26, "negative size: ", size));
            }
            message = FormatUtil.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = FormatUtil.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Ensures that {@code index} specifies a valid <i>position</i> in an array, list or string of
     * size {@code size}. A position index may range from zero to {@code size}, inclusive.
     *
     * @param index an index in the range [0, size]
     * @param size the size of the array, list or string
     * @throws IndexOutOfBoundsException if {@code index} is negative or is greater than {@code size}
     * @throws IllegalArgumentException if {@code size} is negative
     */
    public static int checkPositionIndex(
            int index, int size, @NullableDecl String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(boundsMessage(index, size, "index"));
        }
        return index;
    }

    /**
     * Ensures that {@code start} and {@code end} specify valid <i>positions</i> in an array, list
     * or string of size {@code size}, and are in order. A position index may range from zero to
     * {@code size}, inclusive.
     *
     * @param start a user-supplied index identifying a starting position in an array, list or
     *     string
     * @param end a user-supplied index identifying a ending position in an array, list or string
     * @param size the size of the array, list or string
     * @throws IndexOutOfBoundsException if either index is negative or is greater than {@code size},
     *     or if {@code end} is less than {@code start}
     * @throws IllegalArgumentException if {@code size} is negative
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(
                    (start < 0 || start > size)
                            ? boundsMessage(start, size, "start index")
                            : (end < 0 || end > size) ? boundsMessage(end, size, "end index")
                            : FormatUtil.lenientFormat(
                                    "end index (%s) must not be less than start index (%s)", end, start));
        }
    }

    public static String boundsMessage(int index, int size, @NullableDecl String desc){
        if(index<0){
            return FormatUtil.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size<0) {
            throw new IllegalArgumentException(android.support.v4.media.a_2.a(26, "negative size: ", size));
        }else{
            return FormatUtil.lenientFormat(
                    "%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }
}
