/*
 * Lists model sources, each paired with a fixed int value that here equals its ordinal.
 */
package app.proto;

public enum ModelSource {

    SOURCE_UNKNOWN(0),
    APP_ASSET(1),
    LOCAL(2),
    CLOUD(3),
    SDK_BUILT_IN(4),
    URI(5);

    @Override
    public final String toString() {
        // Prints class name, identity hash, number and name instead of only the constant name.
        return "<" + ModelSource.class.getName() +
                "@" + Integer.toHexString(System.identityHashCode(this)) +
                " number=" + value + " name=" + name() + ">";
    }

    public final int value;

    ModelSource(int value) {
        this.value = value;
    }

}
