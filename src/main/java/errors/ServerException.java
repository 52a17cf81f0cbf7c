package errors;

/**
 * The sign-in SDK's failure to keep what a server reply carried; handlers report it as
 * SERVER_ERROR (4007).
 */
public final class ServerException extends RuntimeException {
}
