/*
 * Declares an abstract type with no fields or methods, so it holds no state.
 */
package app.proto;

public abstract class HashingFunction {
}
