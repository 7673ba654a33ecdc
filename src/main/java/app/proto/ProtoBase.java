/*
 * Empty abstract base class with no members for subclasses to inherit.
 */
package app.proto;

public abstract class ProtoBase {
}
