/*
 * Forwards one fixed analytics event to the AppMeasurementSdk given at construction, and registers
 * handlers by origin string. onEvent checks the origin "clx", the event "_ae" and the bundle's
 * keys against the blocked sets in zzd before it enqueues on the measurement client. createHandler
 * checks the origin against the blocked-origin set and against listeners before it stores a new
 * handler.
 */
package analytics.service;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.analytics.connector.internal.zze;
import com.google.firebase.analytics.connector.internal.zzd;
import com.google.firebase.analytics.connector.internal.zzc;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import com.google.android.gms.internal.measurement.zzfd;
import com.google.android.gms.internal.measurement.zzdv;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsServiceImpl implements AnalyticsService {
    public static volatile AnalyticsServiceImpl instance;
    public final AppMeasurementSdk measurement;
    /**
     * Maps an origin string to its handler; a key that is present with a value makes createHandler
     * refuse that origin.
     */
    public final ConcurrentHashMap listeners;

    @Override
    public void onEvent(Bundle bundle) {
        boolean shouldLog = false;
        if (!zzd.blockedOrigins.contains("clx")) {
            // Logged only if the event is allowed and the bundle carries none of the blocked params
            if (!zzd.blockedEvents.contains("_ae")) {
                // Any one blocked key in the bundle stops logging; an empty blocked-param set lets
                // the event through.
                Iterator<String> it = zzd.blockedParams.iterator();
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
                // Written into the caller's own bundle, so the caller sees the added "_r" entry
                // afterwards.
                bundle.putLong("_r", 1L);
                zzdv client = this.measurement.client;
                client.enqueue(new zzfd(client, "clx", "_ae", bundle, true));
            }
        }
    }

    @Override
    public AnalyticsHandle createHandler(final String str, AnalyticsConnectorListener listener) {
        boolean alreadyRegistered = false;
        if (!zzd.blockedOrigins.contains(str)) {
            // An empty origin counts as unregistered but then matches no known origin below, so
            // the method returns null.
            if (str.isEmpty() || !this.listeners.containsKey(str) || this.listeners.get(str) == null) {
                alreadyRegistered = false;
            } else {
                alreadyRegistered = true;
            }

            if (!alreadyRegistered) {
                Object handler = null;
                // Only "fiam", "crash" and "clx" get a handler; any other origin leaves handler
                // null and the method returns null.
                if ("fiam".equals(str)) {
                    handler = new zzc(this.measurement, listener);
                } else if ("crash".equals(str) || "clx".equals(str)) {
                    handler = new zze(this.measurement, listener);
                }

                if (handler != null) {
                    this.listeners.put(str, handler);
                    // The handle is built with no arguments from this call; the handler itself is
                    // kept only in listeners.
                    return new AnalyticsHandle();
                }
            }
        }
        return null;
    }

    public AnalyticsServiceImpl(AppMeasurementSdk measurement) {
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        this.listeners = new ConcurrentHashMap<>();
    }
}
