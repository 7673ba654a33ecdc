/*
 * Declares an abstract class with no members, usable only through subclasses.
 */
package app.proto;

public abstract class AbstractPlaceholder {
}
