package auth;

import java.util.concurrent.locks.ReentrantLock;

import app.localstore.KeywordPrefStore2;

/**
 * Ends the signed-in session when the content server refuses the user's token.
 */
public final class AuthenticationFailHandler {
    public static final ReentrantLock lock = new ReentrantLock();
    public static KeywordPrefStore2 prefHelper;

    private AuthenticationFailHandler() {
    }

    /** Forgets the stored user data, so the app goes on signed out. */
    public static void clearSession() {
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
