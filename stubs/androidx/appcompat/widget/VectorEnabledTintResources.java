// Stand-in for androidx.appcompat.widget.VectorEnabledTintResources: the switch that lets vector drawables load from resources (the framework always does).
package androidx.appcompat.widget;

public class VectorEnabledTintResources {
    public static boolean sCompatVectorFromResourcesEnabled = false;
    // sCompatVectorFromResourcesEnabled, under the name the callers use
    public static boolean a = false;
}
