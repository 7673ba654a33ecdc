/*
 * Abstract class declaring nothing, so subclasses inherit no fields or methods.
 */
package app.proto;

public abstract class UnknownFieldKey {
}
