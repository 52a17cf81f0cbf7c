/*
 * A namespace for ImageLoadListener, which CustomImageView calls after a load succeeds or fails.
 */
package com.imageloaderlib;

/** The image loader's callbacks. */
public class ImageLoaderCallbacks {

    /** Told when a CustomImageView's picture has loaded or failed to. */
    public interface ImageLoadListener {
        void onImageLoaded();

        void onImageLoadingFailed();
    }
}
