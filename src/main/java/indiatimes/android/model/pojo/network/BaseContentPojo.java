/*
 * Base for response models: subclasses supply a status code and a server message, and
 * resolveErrorMessage combines those with exMsg and the flag set by markNotNetwork into either a
 * text message or a string resource id.
 */
package indiatimes.android.model.pojo.network;

import com.ixvevel.indiatimes.R;

import kotlin.Pair;

public abstract class BaseContentPojo {

    public abstract int getStatusCode();

    public abstract String getMessage();

    private String exMsg;

    private boolean notNetwork;

    public final boolean isSuccess() {
        // Only an exact 200 counts as success, so codes such as 201 or 204 are treated as
        // failures.
        return getStatusCode() == 200;
    }

    // Falls back to a generic error string when neither a message nor a resource id is available.
    public final Pair<String, Integer> resolveErrorMessage() {
        // A second value of 0 means no resource id. Example: status 500, a null message and the
        // offline flag set give (null, no_internet_connection).
        Pair<String, Integer> errorPair = new Pair(exMsg, 0);
        if (!isSuccess()) {
            if (getMessage() != null) {
                errorPair = new Pair(getMessage(), 0);
            } else if (notNetwork) {
                errorPair = new Pair(null, R.string.no_internet_connection);
            }
        }
        String message = errorPair.getFirst();
        boolean hasMessage = true;
        // An empty string is treated the same as null here.
        if (message == null || message.length() == 0) {
            hasMessage = false;
        }
        if (hasMessage || errorPair.getSecond().intValue() != 0) {
            return errorPair;
        }
        return new Pair(null, R.string.something_went_wrong);
    }

    public final boolean isNotNetwork() {
        return notNetwork;
    }

    public final void markNotNetwork() {
        notNetwork = true;
    }
}
