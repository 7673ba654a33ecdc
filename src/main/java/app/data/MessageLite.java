/*
 * empty marker interface for message objects; it declares no methods.
 */
package app.data;

public interface MessageLite {
}
