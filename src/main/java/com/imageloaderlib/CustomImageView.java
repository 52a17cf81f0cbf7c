/*
 * Wraps a Glide load into an image view. bindImage sets the scale type, starts the request with or
 * without a crossfade, and reports success or failure to an optional listener. The crossfade flag
 * is read when bindImage runs, so isCrossfadeEnable must be called first to affect that load.
 */
package com.imageloaderlib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * An image view that loads its picture by url (through Glide) with the given scale type, and
 * tells a listener when it has loaded or failed.
 */
public class CustomImageView extends AppCompatImageView {

    private boolean crossfade = true;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether a loaded picture fades in (the default) or shows at once. */
    public void isCrossfadeEnable(boolean crossfade) {
        this.crossfade = crossfade;
    }

    public void bindImage(String url, ImageView.ScaleType scaleType) {
        // Without a listener, the outcome of the load is not reported to anyone.
        bindImage(url, scaleType, null);
    }

    public void bindImage(String url, ImageView.ScaleType scaleType, final ImageLoaderCallbacks.ImageLoadListener listener) {
        setScaleType(scaleType);
        // Glide.with(getContext()) ties the request to the lifecycle Glide finds for that context.
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(url);
        // dontAnimate drops any transition, so the picture replaces what was shown at once.
        request = crossfade ? request.transition(DrawableTransitionOptions.withCrossFade()) : request.dontAnimate();
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                    boolean isFirstResource) {
                if (listener != null) {
                    listener.onImageLoadingFailed();
                }
                // Returning false lets Glide go on as usual and show its error handling on the
                // target; the listener is only told and does not take over the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onImageLoaded();
                }
                // Returning false again lets Glide still set the drawable on this view after the
                // listener is told.
                return false;
            }
        }).into(this);
    }
}
