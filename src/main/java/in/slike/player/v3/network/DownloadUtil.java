/*
 * Lazily builds a single process-wide download cache and DownloadManager, both backed by one
 * DBHelperCache database. getDownloadManager calls getCache and getHelperCache, so all three share
 * the same helper. The synchronized class lock guards every creation step.
 */
package in.slike.player.v3.network;

import android.content.Context;

import com.google.android.exoplayer2.database.DefaultDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import in.slike.player.v3core.utils.CoreUtilsBase;

import java.io.File;

/**
 * Utility class holding the shared download {@link Cache} and {@link DownloadManager}.
 */
final class DownloadUtil {
    private static Cache cache;
    private static DownloadManager downloadManager;
    private static DBHelperCache helperCache;

    public DownloadUtil() {
    }

    public static synchronized Cache getCache(Context mContext) {
        // A null context is replaced with one found through CoreUtilsBase. The context only
        // matters when the cache is first built; later calls ignore it.
        if (mContext == null) {
            mContext = CoreUtilsBase.getLastContextUsingReflection();
        }
        if (cache == null) {
            // Stored in a downloads folder under the app's external files directory;
            // NoOpCacheEvictor never removes entries.
            File cacheDirectory = new File(mContext.getExternalFilesDir(null), "downloads");
            cache = new SimpleCache(cacheDirectory, new NoOpCacheEvictor(), new DefaultDatabaseProvider(getHelperCache(mContext)));
        }
        return cache;
    }

    public static synchronized DownloadManager getDownloadManager(Context mContext) {
        if (downloadManager == null) {
            // Reuses the shared database helper and cache, so downloads go into the same
            // SimpleCache that getCache returns.
            downloadManager = new DownloadManager(mContext, new DefaultDatabaseProvider(getHelperCache(mContext)), getCache(mContext), new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, CoreUtilsBase.getAppName(mContext))));
        }
        return downloadManager;
    }

    /**
     * This method is not synchronized itself, but both of its callers hold the DownloadUtil class
     * lock.
     */
    private static DBHelperCache getHelperCache(Context mContext) {
        if (helperCache == null) {
            helperCache = new DBHelperCache(mContext);
        }
        return helperCache;
    }
}
