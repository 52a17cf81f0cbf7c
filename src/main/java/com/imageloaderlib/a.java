package com.imageloaderlib;

/** The image loader's callbacks. */
public class a {

    /** Told when a CustomImageView's picture has loaded or failed to. */
    public interface b {
        void onImageLoaded();

        void onImageLoadingFailed();
    }
}
