/*
 * Holds shared static state for ending a session: a lock, and a preference store that clearSession
 * empties while holding that lock. logout clears first and then recreates the activity, so it
 * redraws signed out.
 */
package auth;

import java.util.concurrent.locks.ReentrantLock;

import app.localstore.KeywordPrefStore2;

/**
 * Ends the signed-in session when the content server refuses the user's token.
 */
public final class AuthenticationFailHandler {
    public static final ReentrantLock lock = new ReentrantLock();
    public static KeywordPrefStore2 prefHelper;
    /** The sign-in session to forget on log out, when the sign-in code has set one. */
    public static session.SessionHandler sessionHandler;

    private AuthenticationFailHandler() {
    }

    /** Log out from the settings: forgets the stored user data and shows the screen again signed out. */
    public static void logout(android.app.Activity activity) {
        clearSession();
        activity.recreate();
    }

    /** Forgets the stored user data, so the app goes on signed out. */
    public static void clearSession() {
        // The lock keeps the clearing apart from any other holder of the same lock; while
        // prefHelper is unset (null), the call does nothing.
        lock.lock();
        try {
            if (prefHelper != null) {
                prefHelper.clear();
            }
        } finally {
            lock.unlock();
        }
    }
}
