package app.session;

import deferred.DeferredValue;
import deferred.ValueHolder;

import sessiondata.SessionSettings;

/**
 * Listener that replays one deferred open-session call once the native session value becomes
 * available; it only carries the arguments captured at construction.
 */
public final class DeferredOpenSession implements DeferredValue.AvailableListener {
    public final String sessionId;
    public final String sessionGenerator;
    public final long startedAtMillis;
    public final SessionSettings settings;

    public DeferredOpenSession(String sessionId, String sessionGenerator, long startedAtMillis, SessionSettings settings) {
        this.sessionId = sessionId;
        this.sessionGenerator = sessionGenerator;
        this.startedAtMillis = startedAtMillis;
        this.settings = settings;
    }

    @Override
    public final void onAvailable(ValueHolder valueHolder) {
        // The holder is assumed to hold a NativeSession; any other value fails the cast here.
        NativeSession nativeSession = (NativeSession) valueHolder.get();
        nativeSession.deferOpenSession(this.sessionId, this.sessionGenerator, this.startedAtMillis, this.settings);
    }
}
