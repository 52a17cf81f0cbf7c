/*
 * Keeps decoded images as PNG files on disk. putBitmapInCache writes a file, then prunes the
 * folder down to the cache size; getBitmap decodes a file back.
 */
package com.library.manager.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Comparator;

/** The image loader's caches beyond memory. */
public class ImageCacheManager {

    /**
     * Images kept as PNG files in a folder under the temporary directory, named after the url's
     * hash; the oldest files go once more than the cache size are kept.
     */
    public static class ImageDiskCache {

        private int mCacheSize = 100;
        /**
         * The folder lies under the JVM temporary directory and is created by the constructor.
         */
        private final File mDir = new File(System.getProperty("java.io.tmpdir"), "image_cache");

        public ImageDiskCache() {
            mDir.mkdirs();
        }

        private File fileFor(String url) {
            // The name is the hex of url.hashCode(), so urls with equal hash codes share one file
            // and a later write replaces the earlier one.
            return new File(mDir, Integer.toHexString(url.hashCode()) + ".png");
        }

        public Bitmap getBitmap(String url) {
            File file = fileFor(url);
            // Gives null when no file exists; BitmapFactory.decodeFile also gives null for a file
            // it cannot decode.
            return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        }

        public void putBitmapInCache(String url, Bitmap bitmap) {
            try {
                FileOutputStream out = new FileOutputStream(fileFor(url));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            File[] files = mDir.listFiles();
            // Pruning happens only here, so a smaller size set through setImageCacheSize takes
            // effect at the next put. Files are sorted oldest modification first and the surplus
            // is removed: with size 100 and 103 files, the three oldest go.
            if (files != null && files.length > mCacheSize) {
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(a.lastModified(), b.lastModified());
                    }
                });
                for (int i = 0; i < files.length - mCacheSize; i++) {
                    files[i].delete();
                }
            }
        }

        public void setImageCacheSize(int size) {
            mCacheSize = size;
        }
    }
}
