/*
 * Abstract class with no members, usable only as a type or superclass.
 */
package app.proto;

public abstract class Mutability {
}
