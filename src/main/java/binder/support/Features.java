/*
 * Declares the CLIENT_TELEMETRY feature at version 1 and a one-element array that holds it.
 */
package binder.support;

import com.google.android.gms.common.Feature;

public final class Features {
    public static final Feature CLIENT_TELEMETRY_FEATURE = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] FEATURES = {CLIENT_TELEMETRY_FEATURE};
}
