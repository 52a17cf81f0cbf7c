/*
 * Each bindImage call replaces the stored listener and hands the view to the downloader.
 * setBitmapToImageView takes the result: it either sets the bitmap directly or cross-fades from
 * the current picture, then notifies the listener. The cache and call-policy flags are exposed
 * only through getters and keep their defaults, since this class never changes them.
 */
package com.library.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.library.util.ImageDownloaderCrossFade;
import com.library.util.PinchZoomUtils;

/**
 * An image view that loads its picture by url through ImageDownloaderCrossFade and fades it in
 * when it comes from the network; it tells a listener when the picture is shown.
 */
public class CrossFadeImageView extends AppCompatImageView {

    public enum ScaleMode {
        NO_SCALE,
        SCALE
    }

    private boolean mCacheEnabled = true;
    private boolean mDiscCacheEnabled = true;
    private boolean mCacheOnly = false;
    private boolean mMultipleCallAllowed = false;
    private boolean mFromDisk = false;
    private ScaleMode mScaleMode = ScaleMode.SCALE;
    private ImageLoadingCompeletedListener mListener;

    public CrossFadeImageView(Context context) {
        super(context);
    }

    public CrossFadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrossFadeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindImage(String url) {
        // The cast picks the listener overload; passing null clears any listener left from an
        // earlier bind.
        bindImage(url, (ImageLoadingCompeletedListener) null);
    }

    public void bindImage(String url, ImageView.ScaleType scaleType) {
        setScaleType(scaleType);
        bindImage(url, (ImageLoadingCompeletedListener) null);
    }

    public void bindImage(String url, ImageLoadingCompeletedListener listener) {
        mListener = listener;
        ImageDownloaderCrossFade.getInstance().loadBitmap(url, this);
    }

    /** Shows the bitmap, fading it in unless it came from a cache. */
    public void setBitmapToImageView(Bitmap bitmap, boolean fromCache) {
        // mFromDisk also skips the fade, and it stays set across later binds until setDiskStatus
        // changes it.
        if (fromCache || mFromDisk) {
            setImageBitmap(bitmap);
        } else {
            // With no picture yet, the fade starts from color 0, which is fully transparent, so
            // the image fades in over the background.
            Drawable start = getDrawable() != null ? getDrawable() : new ColorDrawable(0);
            TransitionDrawable fade = new TransitionDrawable(
                    new Drawable[] { start, new BitmapDrawable(getResources(), bitmap) });
            setImageDrawable(fade);
            // The cross-fade lasts 300 milliseconds, with the old drawable as its first layer.
            fade.startTransition(300);
        }
        if (mListener != null) {
            // Called on both paths, right after the picture is set, with the same bitmap.
            mListener.onImageLoadingCompeleted(bitmap);
        }
    }

    public PinchZoomUtils enablePinchToZoom(float maxScale) {
        // Builds a new helper on every call; the caller keeps the one returned.
        return new PinchZoomUtils(this, maxScale);
    }

    public boolean isCacheEnabled() {
        return mCacheEnabled;
    }

    public boolean isDiscCacheEnabled() {
        return mDiscCacheEnabled;
    }

    public boolean isCacheOnly() {
        return mCacheOnly;
    }

    public boolean isMultipleCallAllowed() {
        return mMultipleCallAllowed;
    }

    public void setDiskStatus(boolean fromDisk) {
        mFromDisk = fromDisk;
    }

    public ScaleMode getScaleMode() {
        return mScaleMode;
    }

    public interface ImageLoadingCompeletedListener {
        void onImageLoadingCompeleted(Bitmap bitmap);
    }
}
