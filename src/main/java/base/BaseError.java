/*
 * A checked exception that carries only a message, with no cause.
 */
package base;

/**
 * The base of the app's message-only errors (SdkException).
 */
public class BaseError extends Exception {
    public BaseError(String message) {
        super(message);
    }
}
