/*
 * Abstract base type with no members of its own.
 */
package app.proto;

public abstract class MessageBase {
}
