/*
 * Two-outcome callback: onSuccess when the Apple sign-in completes, onError with the ApiError
 * otherwise.
 */
package listeners;

import models.ApiError;

/**
 * Told how a sign-in with an Apple account ended; registered under "AppleLoginCb".
 */
public interface AppleLoginListener {
    void onSuccess();

    void onError(ApiError error);
}
