/*
 * Stands in for a NativeSession that may not be loaded yet by wrapping a Deferred provider. The
 * constructor registers a callback that stores the instance in an AtomicReference once it arrives.
 * Until then getSession returns a shared no-op session, and isReady and hasSessionFor return
 * false. deferOpenSession does not use the reference; instead it queues a DeferredOpenSession on
 * the provider so the call is replayed on the real instance.
 */
package app.session;

import android.util.Log;


import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public final class DeferredSessionController implements NativeSession {
    public static final NoOpSession NO_OP = new NoOpSession();
    /**
     * Null until the provider resolves. It is set by the constructor's whenAvailable callback and
     * read without locking by the query methods.
     */
    public final AtomicReference<NativeSession> nativeSession = new AtomicReference(null);
    public final Deferred<NativeSession> sessionProvider;

    public static final class NoOpSession implements Session {
    }

    @Override
    public final void deferOpenSession(String sessionId, String sessionGenerator, long startedAtMillis, StaticSessionData settings) {
        String str = "Deferring native open session: ";
        String valueOf = String.valueOf(sessionId);
        str = str.concat(valueOf);
        // Level 2 is Log.VERBOSE. The message is built on every call but written only when verbose
        // logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
        this.sessionProvider.whenAvailable(new DeferredOpenSession(sessionId, sessionGenerator, startedAtMillis, settings));
    }

    public DeferredSessionController(Deferred<NativeSession> nativeSessionProvider) {
        this.sessionProvider = nativeSessionProvider;
        nativeSessionProvider.whenAvailable(provider -> this.nativeSession.set(provider.get()));
    }

    @Override
    public final Session getSession(String sessionId) {
        // Reads the reference once into a local, so the null check and the delegated call see the
        // same instance.
        NativeSession nativeSession = (NativeSession) this.nativeSession.get();
        if (nativeSession == null) {
            return NO_OP;
        }
        return nativeSession.getSession(sessionId);
    }

    @Override
    public final boolean isReady() {
        NativeSession nativeSession = (NativeSession) this.nativeSession.get();
        return nativeSession != null && nativeSession.isReady();
    }

    @Override
    public final boolean hasSessionFor(String sessionId) {
        NativeSession nativeSession = (NativeSession) this.nativeSession.get();
        return nativeSession != null && nativeSession.hasSessionFor(sessionId);
    }
}
