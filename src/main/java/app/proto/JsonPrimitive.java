/*
 * JSON scalar holding a Boolean, a Number or a non-null String in one final field. Numbers compare
 * by value across boxed types, and hashCode folds the same long or double bits that equals
 * compares for integral or floating values.
 */
package app.proto;

import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonNode {

    public final Object value;

    public JsonPrimitive(Boolean bool) {
        value = bool;
    }

    public JsonPrimitive(Number number) {
        value = number;
    }

    public JsonPrimitive(String string) {
        value = Objects.requireNonNull(string);
    }

    public static boolean isIntegral(JsonPrimitive primitive) {
        // Only whole-number box types count. Double, Float, any other Number and all non-numbers
        // give false.
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return (number instanceof BigInteger
                    || number instanceof Long
                    || number instanceof Integer
                    || number instanceof Short
                    || number instanceof Byte);
        }
        return false;
    }

    public final Number getAsNumber() {
        // A string value is wrapped in LazyNumber rather than parsed here.
        return value instanceof String ? new LazyNumber((String) value) : (Number)value;
    }

    public final String getAsString() {
        if(value instanceof Number){
            return getAsNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean)value).toString();
        } else{
            return (String) value;
        }
    }

    public final long getAsLong() {
        // Strings go through Long.parseLong, so "12" gives 12. A Boolean value throws
        // NumberFormatException on "true" or "false".
        return value instanceof Number ? getAsNumber().longValue()
                : Long.parseLong(getAsString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        JsonPrimitive other = (JsonPrimitive) obj;

        // Integer 1 and Long 1 are equal here, compared as longs.
        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }

        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            double b = other.getAsNumber().doubleValue();
            // NaN counts as equal to NaN, unlike with ==, and 1.5f matches 1.5d.
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }

        // A String never equals a Number here, even "1" and 1.
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        long value;
        if (isIntegral(this)) {
            value = getAsNumber().longValue();
            return (int) (value ^ (value >>> 32));
        }
        else if (this.value instanceof Number) {
            value = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        else {
            return this.value.hashCode();
        }
    }

}
