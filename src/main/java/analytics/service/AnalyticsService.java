package analytics.service;

import android.os.Bundle;

import listener.AnalyticsListener;

/**
 * Registers analytics handlers by origin name and forwards events.
 */
public interface AnalyticsService {

    public interface Listener {
    }

    AnalyticsHandle createHandler(String str, AnalyticsListener listener);

    void onEvent(Bundle bundle);
}
