// Stand-in for the tag manager of the play services (its implementation is not served). It loads
// no container from the network: the container holder it gives has the default container only.
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.TimeUnit;

/** Gives container holders; every load answers at once with the default container. */
public class TagManager {

    private static TagManager sInstance;
    private boolean verboseLogging;

    public static synchronized TagManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TagManager();
        }
        return sInstance;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
        verboseLogging = enabled;
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        // Loads nothing; the library tries a saved or network container before the default
        // resource.
        final ContainerHolder holder = new ContainerHolder(containerId);
        return new PendingResult<ContainerHolder>() {
            @Override
            public ContainerHolder await() {
                return holder;
            }

            @Override
            public ContainerHolder await(long time, TimeUnit unit) {
                return holder;
            }

            @Override
            public void cancel() {
            }

            @Override
            public boolean isCanceled() {
                return false;
            }

            @Override
            public void setResultCallback(ResultCallback<? super ContainerHolder> callback) {
                // Calls back at once on this thread; the library posts the result when loading
                // ends.
                callback.onResult(holder);
            }

            @Override
            public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit unit) {
                callback.onResult(holder);
            }
        };
    }
}
