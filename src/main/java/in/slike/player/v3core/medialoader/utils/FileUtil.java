/*
 * Finds the media cache folder and empties folders recursively.
 */
package in.slike.player.v3core.medialoader.utils;

import android.content.Context;

import java.io.File;

/**
 * Files of the media loader: its cache folder and emptying a folder.
 */
public final class FileUtil {
    private static final String CACHE_DIR = "medialoader";

    private FileUtil() {
    }

    /**
     * The media cache folder under the app's cache folder (external when mounted, else internal).
     */
    public static File getDiskCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not available, and the internal
        // cache folder is used instead.
        if (base == null) base = context.getCacheDir();
        return new File(base, CACHE_DIR);
    }

    /**
     * Deletes everything inside dir, keeping dir itself.
     */
    public static void cleanDir(File dir) {
        // listFiles returns null for something that is not a folder or cannot be read, so such
        // input is ignored.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are emptied first because File.delete fails on a folder that is not empty;
            // failed deletes are not reported.
            if (f.isDirectory()) cleanDir(f);
            f.delete();
        }
    }
}
