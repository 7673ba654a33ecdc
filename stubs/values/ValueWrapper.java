// Stand-in for the library's value wrapper; a provided value is handed on as it is.
package values;

public final class ValueWrapper {
    public static Object wrap(Object value) {
        return value;
    }
}
