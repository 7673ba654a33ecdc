/*
 * Abstract message base whose instances start with the shared UnknownFieldData.EMPTY value; the
 * field is public and mutable.
 */
package app.proto;

public abstract class AbstractOptions extends GeneratedMessage {
    public UnknownFieldData unknownFields = UnknownFieldData.EMPTY;
}
