/*
 * Callback with two outcomes for a channel block: onSuccess, or onError carrying the ApiError.
 */
package listeners;

import models.ApiError;

/**
 * Told how blocking a channel for the user ended; registered under "BlockUserChannelCb".
 */
public interface BlockUserChannelListener {
    void onSuccess();

    void onError(ApiError error);
}
