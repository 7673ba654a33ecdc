/*
 * Abstract class with no fields or methods, so it carries no state.
 */
package app.proto;

public abstract class SchemaCacheKey {
}
