/*
 * Unpacks three parts of a ServiceParts into typed final fields that are fixed at construction.
 */
package app.proto;

import service.ServiceParts;

public final class ServiceBundle {

    public final AnalyticsService analytics;

    public final PipelineService pipeline;

    public final ConfigService config;

    public ServiceBundle(ServiceParts parts) {
        super();
        // A part of the wrong type throws ClassCastException, while a null part stays null.
        this.analytics = (AnalyticsService) parts.analytics;
        this.pipeline = (PipelineService) parts.pipeline;
        this.config = (ConfigService) parts.config;
    }
}
