/*
 * A one-field immutable holder; the ticket is stored as given, with no check, so it may be null.
 */
package models;

/**
 * The app's sign-in session as the SDK reports it; ssoGuid carries the session ticket that the
 * content server's login takes as ticket_id.
 */
public final class AppSession {
    public final String ssoGuid;

    public AppSession(String ssoGuid) {
        this.ssoGuid = ssoGuid;
    }
}
