/*
 * Declares one method, clear, taking no arguments and returning nothing.
 */
package session;

/**
 * The signed-in session that logging out forgets (the login SDK's session, kept by the sign-in
 * code); AuthenticationFailHandler holds the current one.
 */
public interface SessionHandler {
    void clear();
}
