/*
 * An immutable pair fixed by the constructor; neither field is checked, so the message may be
 * null.
 */
package models;

/**
 * An error answered by the sign-in service or its SDK: a numeric code (the server's, or 4000-4007
 * for the SDK's own SDK_NOT_INITIALIZED, REQUEST_FAILED, NETWORK_ERROR, SERVER_ERROR ...) and its
 * message.
 */
public final class ApiError {
    public final int errorCode;
    public final String errorMessage;

    public ApiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
