package app.session;

/**
 * The files of one native crash-report session, as NativeSession.getSession hands them out.
 */
public interface Session {
}
