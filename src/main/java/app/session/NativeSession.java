/*
 * Declares calls only, with no behaviour of its own; one string session id links deferOpenSession,
 * getSession and hasSessionFor, so the same id has to be used in all three.
 */
package app.session;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

/**
 * The crash reporter's native side: it opens a native session for a crash-report session and
 * tells whether it holds crash data for one.
 */
public interface NativeSession {
    void deferOpenSession(String sessionId, String sessionGenerator, long startedAtMillis, StaticSessionData settings);

    Session getSession(String sessionId);

    boolean isReady();

    boolean hasSessionFor(String sessionId);
}
