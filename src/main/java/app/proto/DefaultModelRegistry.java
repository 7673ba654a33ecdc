/*
 * Creates a ModelRegistry preset with the default RegistryConfig, so callers pass no arguments.
 */
package app.proto;

public final class DefaultModelRegistry extends ModelRegistry {
    public DefaultModelRegistry() {
        super(RegistryConfig.getDefaultInstance());
    }
}
