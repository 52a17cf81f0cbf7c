/*
 * Reports a finished request either as a success with no data or as an ApiError.
 */
package callbacks;

import models.ApiError;

/**
 * Told how one of the sign-in SDK's own requests to its service ended (the init request of
 * SdkInitializer).
 */
public interface RequestCallback {
    void onSuccess();

    void onFailure(ApiError apiError);
}
