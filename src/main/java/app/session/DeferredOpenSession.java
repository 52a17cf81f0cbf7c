/*
 * Holds the arguments of one open-session call so it can be replayed once the deferred
 * NativeSession becomes available. handle receives the provider from Deferred.whenAvailable, gets
 * the instance, and passes the four stored values unchanged to its deferOpenSession.
 */
package app.session;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public final class DeferredOpenSession implements Deferred.DeferredHandler<NativeSession> {
    public final String sessionId;
    public final String sessionGenerator;
    public final long startedAtMillis;
    public final StaticSessionData settings;

    public DeferredOpenSession(String sessionId, String sessionGenerator, long startedAtMillis, StaticSessionData settings) {
        this.sessionId = sessionId;
        this.sessionGenerator = sessionGenerator;
        this.startedAtMillis = startedAtMillis;
        this.settings = settings;
    }

    @Override
    public final void handle(Provider<NativeSession> valueHolder) {
        NativeSession nativeSession = (NativeSession) valueHolder.get();
        nativeSession.deferOpenSession(this.sessionId, this.sessionGenerator, this.startedAtMillis, this.settings);
    }
}
