/*
 * Two-outcome callback for a password change: onSuccess, or onError with the ApiError.
 */
package listeners;

import models.ApiError;

/**
 * Told how a password change ended; registered under "ChangePasswordCb".
 */
public interface ChangePasswordListener {
    void onSuccess();

    void onError(ApiError error);
}
