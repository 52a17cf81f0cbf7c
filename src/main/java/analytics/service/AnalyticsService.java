/*
 * Contract for creating a handle for an origin string with a connector listener, and for logging
 * an event bundle.
 */
package analytics.service;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

public interface AnalyticsService {

    public interface Listener {
    }

    AnalyticsHandle createHandler(String str, AnalyticsConnectorListener listener);

    void onEvent(Bundle bundle);
}
