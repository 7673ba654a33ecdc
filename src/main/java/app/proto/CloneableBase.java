/*
 * Empty abstract base that makes its subclasses Cloneable and adds no members.
 */
package app.proto;

public abstract class CloneableBase implements Cloneable {
}
