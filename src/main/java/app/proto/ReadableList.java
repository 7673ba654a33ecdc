/*
 * Marker interface that extends ByteSink and adds no methods.
 */
package app.proto;

public interface ReadableList extends ByteSink {
}
