/*
 * IOException subtype whose getMessage returns the public message field, which is "no network"
 * unless it is reassigned.
 */
package network;

import java.io.IOException;

public final class NoNetworkException extends IOException {
    public String message = "no network";

    @Override
    public String getMessage() {
        return message;
    }
}
