/*
 * Abstract type with no members; it adds no state or behavior.
 */
package app.proto;

public abstract class BaseFactory {
}
