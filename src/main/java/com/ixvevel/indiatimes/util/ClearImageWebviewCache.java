/*
 * Deletes old files, off the main thread, from the app's webview directory and from two named
 * folders in its cache directory. Both paths end in the same recursive sweep, clearCacheFolder,
 * which compares each entry's modification time with a cutoff.
 */
package com.ixvevel.indiatimes.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.util.Log;

import java.io.File;
import java.util.Date;

public class ClearImageWebviewCache extends AsyncTask<String, Void, String> {
    private Context context;
    private int numDays;
    public ClearImageWebviewCache(Context context,int days) {
        this.numDays=days;
        this.context=context;
    }


    private void clearCacheFolder(final File dir, final int numDays) {

        if (dir!= null && dir.isDirectory()) {
            try {
                // Subfolders are emptied before their own age check so they can then be deleted;
                // delete on a non-empty folder returns false, and that result is ignored.
                for (File child:dir.listFiles()) {

                    if (child.isDirectory())
                        clearCacheFolder(child, numDays);
                     // numDays counts hours here: with 24, the cutoff is now minus 86,400,000 ms;
                     // the product is a long, so it does not overflow int.
                     if (child.lastModified() < new Date().getTime() - numDays * DateUtils.HOUR_IN_MILLIS) {
                        child.delete();
                        }

                }
            } catch (Exception e) {
                Log.e("deleted", String.format("Failed to clean the cache, error %s", e.getMessage()));
            }
        }
    }
    private void clearImageCacheFolder(final File dir, final int numDays) {
        if (dir!= null && dir.isDirectory()) {
            try {
                for (File child:dir.listFiles()) {
                    Log.i("file path",child.getName());
                    // Matching is case-insensitive; only the contents of matched folders are
                    // removed, not the folders themselves, and other cache entries stay.
                    if (child.isDirectory() && ( child.getName().equalsIgnoreCase("image_manager_disk_cache")|| child.getName().equalsIgnoreCase("org.chromium.android_webview")))
                        clearCacheFolder(child, numDays);

                }
            } catch (Exception e) {
                Log.e("deleted", String.format("Failed to clean the cache, error %s", e.getMessage()));
            }
        }
    }
    @Override
    protected String doInBackground(String... strings) {
        // getDir creates the "webview" directory if it does not exist.
        clearCacheFolder(context.getDir("webview", Context.MODE_PRIVATE),numDays);
        clearImageCacheFolder(context.getCacheDir(),numDays);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
    }
}
