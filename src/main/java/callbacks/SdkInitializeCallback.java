/*
 * A success carries nothing; a failure carries the ApiError the SDK reported.
 */
package callbacks;

import models.ApiError;

/**
 * Told once whether the sign-in SDK finished initializing; registered under "SdkInitializeCb".
 */
public interface SdkInitializeCallback {
    void onSuccess();

    void onFailure(ApiError error);
}
