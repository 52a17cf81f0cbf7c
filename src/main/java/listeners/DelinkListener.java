/*
 * Two-outcome callback for unlinking a social account: onSuccess, or onError with the ApiError.
 */
package listeners;

import models.ApiError;

/**
 * Told how unlinking a social account from the profile ended; registered under "DelinkCb".
 */
public interface DelinkListener {
    void onSuccess();

    void onError(ApiError error);
}
