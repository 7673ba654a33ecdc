/*
 * Shared JsonNode marker: every EmptyMarker equals every other, and all share one hash taken from
 * the class.
 */
package app.proto;

public final class EmptyMarker extends JsonNode {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    @Deprecated
    public EmptyMarker() {
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EmptyMarker);
    }

    @Override
    public final int hashCode() {
        return EmptyMarker.class.hashCode();
    }
}
