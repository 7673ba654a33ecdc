/*
 * Empty abstract class with no members for subclasses to inherit.
 */
package app.proto;

public abstract class ProtoHolder {
}
