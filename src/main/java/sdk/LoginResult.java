package sdk;

/**
 * The error an SDK call reports to its ErrorReporter: a code and a message.
 */
public final class LoginResult {
    public int code;
    public String message;

    public LoginResult(String message) {
        this.message = message;
    }
}
