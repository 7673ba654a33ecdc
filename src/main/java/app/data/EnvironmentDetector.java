/*
 * probes once at class load for libcore.io.Memory and the Robolectric class by name, treating any
 * Throwable as absence; isAndroidRuntime is true only when the first loads and the second does
 * not.
 */
package app.data;

public abstract class EnvironmentDetector {
    public static final Class MEMORY_CLASS;
    public static final boolean ROBOLECTRIC_PRESENT;

    static {
        Class memoryClass;
        Class robolectricClass;
        try {
            memoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
            memoryClass = null;
        }
        MEMORY_CLASS = memoryClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable e) {
            robolectricClass = null;
        }
        ROBOLECTRIC_PRESENT = robolectricClass != null;
    }

    public static boolean isAndroidRuntime() {
        Class cls = MEMORY_CLASS;
        return (cls == null || ROBOLECTRIC_PRESENT) ? false : true;
    }
}
