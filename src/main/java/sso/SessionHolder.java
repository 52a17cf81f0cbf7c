/*
 * Change tracker that keeps the session provider passed at construction.
 */
package sso;

import social.ChangeTracker;

public final class SessionHolder extends ChangeTracker {
    public final SessionProvider provider;
    public SessionHolder(SessionProvider provider) {
        super();
        this.provider = provider;
    }
}
