package callbacks;

import app.tracking.ErrorReporter;

/**
 * The init callback as the app hands it to the "nsso" service: the SDK's init outcome plus the
 * SDK-layer failure.
 */
public interface SdkInitCallback extends SdkInitializeCallback, ErrorReporter {
}
