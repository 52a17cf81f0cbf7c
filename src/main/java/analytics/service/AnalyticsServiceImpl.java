package analytics.service;

import android.os.Bundle;

import checks.Checks;

import connector.ClxHandler;
import connector.EventFilters;
import connector.FiamHandler;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import listener.AnalyticsListener;

import measurement.LogEventTask;
import measurement.MeasurementClient;

import sdk.MeasurementSdk;

/**
 * Sends events to the measurement SDK and keeps at most one handler per origin in listeners.
 */
public final class AnalyticsServiceImpl implements AnalyticsService {
    /**
     * Volatile, so an instance written by one thread is seen in full by other threads.
     */
    public static volatile AnalyticsServiceImpl instance;
    public final MeasurementSdk measurement;
    public final ConcurrentHashMap listeners;

    @Override
    public void onEvent(Bundle bundle) {
        boolean shouldLog = false;
        // Nothing is logged while the clx origin itself is blocked.
        if (!EventFilters.blockedOrigins.contains("clx")) {
            // Logged only if the event is allowed and the bundle carries none of the blocked params
            if (!EventFilters.blockedEvents.contains("_ae")) {
                Iterator<String> it = EventFilters.blockedParams.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        shouldLog = true;
                        break;
                    }
                    if (bundle.containsKey(it.next())) {
                        break;
                    }
                }
            }

            if (shouldLog) {
                // Adds _r=1 to the caller's own bundle before queuing it.
                bundle.putLong("_r", 1L);
                MeasurementClient client = this.measurement.client;
                // The event is queued on the client as origin clx, name _ae.
                client.enqueue(new LogEventTask(client, "clx", "_ae", bundle, true));
            }
        }
    }

    @Override
    public AnalyticsHandle createHandler(final String str, AnalyticsListener listener) {
        boolean alreadyRegistered = false;
        if (!EventFilters.blockedOrigins.contains(str)) {
            // An empty name, or a key mapped to null, counts as not registered.
            if (str.isEmpty() || !this.listeners.containsKey(str) || this.listeners.get(str) == null) {
                alreadyRegistered = false;
            } else {
                alreadyRegistered = true;
            }

            if (!alreadyRegistered) {
                Object handler = null;
                // Only fiam, crash and clx get handlers, and crash and clx share ClxHandler. Any
                // other origin returns null.
                if ("fiam".equals(str)) {
                    handler = new FiamHandler(this.measurement, listener);
                } else if ("crash".equals(str) || "clx".equals(str)) {
                    handler = new ClxHandler(this.measurement, listener);
                }

                if (handler != null) {
                    // A repeat registration for an origin that already has a handler returns null
                    // and keeps the first handler.
                    this.listeners.put(str, handler);
                    return new AnalyticsHandle();
                }
            }
        }
        return null;
    }

    public AnalyticsServiceImpl(MeasurementSdk measurement) {
        Checks.checkNotNull(measurement);
        this.measurement = measurement;
        this.listeners = new ConcurrentHashMap<>();
    }
}
