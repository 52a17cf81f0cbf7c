/*
 * Creates one instance per process on first use, with double-checked locking, and uses its context
 * only to find and empty the media cache folder.
 */
package in.slike.player.v3core.medialoader;

import android.content.Context;

import in.slike.player.v3core.medialoader.utils.FileUtil;

/**
 * The media loader's handle for the app: one per process, owning the media cache folder.
 */
public final class MediaLoader {
    /**
     * volatile, so a thread that sees a non-null value also sees a fully built instance.
     */
    private static volatile MediaLoader instance;
    private final Context context;

    private MediaLoader(Context context) {
        // Keeps the application context, so the singleton holds no activity; calls to get after
        // the first ignore their context argument.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static MediaLoader get(Context context) {
        if (instance == null) {
            synchronized (MediaLoader.class) {
                if (instance == null) instance = new MediaLoader(context);
            }
        }
        return instance;
    }

    /**
     * Deletes the cached media files.
     */
    public void clearCache() {
        // Empties the folder but keeps the folder itself.
        FileUtil.cleanDir(FileUtil.getDiskCacheDir(context));
    }
}
