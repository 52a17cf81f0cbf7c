/*
 * Two-outcome callback for social linking: onSuccess, or onError with the ApiError.
 */
package listeners;

import models.ApiError;

/**
 * Told how linking a social account to the profile ended; registered under "SocialLinkCb".
 */
public interface SocialLinkListener {
    void onSuccess();

    void onError(ApiError error);
}
