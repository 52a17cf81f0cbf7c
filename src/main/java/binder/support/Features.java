package binder.support;

import feature.ApiFeature;

public final class Features {
    /**
     * Client telemetry at feature version 1. FEATURES holds it as the only entry.
     */
    public static final ApiFeature CLIENT_TELEMETRY_FEATURE = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] FEATURES = {CLIENT_TELEMETRY_FEATURE};
}
