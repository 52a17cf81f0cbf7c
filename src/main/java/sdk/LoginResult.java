/*
 * An immutable code and message pair. The constructor shown fixes code at 0 and builds the message
 * from the key, so the key "login" gives "login not enabled".
 */
package sdk;

/**
 * Failure of the sign-in SDK layer itself rather than of a server call: a service that the hub
 * does not hold, or a request it could not make. Callbacks receive it through
 * ErrorReporter.onSdkFailure and read its code and message.
 */
public final class LoginResult {
    public final int code;
    public final String message;

    // Made by the service hub when the service under key is not available.
    public LoginResult(String key) {
        this.code = 0;
        this.message = key + " not enabled";
    }
}
