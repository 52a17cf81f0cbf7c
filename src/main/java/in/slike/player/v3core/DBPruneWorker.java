/*
 * WorkManager worker that DBHelper.createPeriodicPruneActivity schedules daily. startWork starts a
 * new thread that deletes media objects older than three days and entries already marked sent. It
 * then clears the MediaLoader cache, the Volley cache and the disk cache directory, and resolves
 * the returned future. An exception in any step skips the steps after it, yet the run is still
 * reported as success.
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import in.slike.player.v3core.medialoader.MediaLoader;
import in.slike.player.v3core.medialoader.utils.FileUtil;
import in.slike.player.v3core.utils.Volley;

public class DBPruneWorker  extends ListenableWorker {


    public DBPruneWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        ResolvableFuture<ListenableWorker.Result> completer = ResolvableFuture.create();
        // startWork is called on the main thread, so the pruning runs on its own thread and the
        // future is returned at once.
        new Thread(() -> pruneAndComplete(completer)).start();
        return completer;
    }

    private void pruneAndComplete(ResolvableFuture<ListenableWorker.Result> completer){
        try {
            DBHelper.get().pruneMediaData();
            DBHelper.get().cleanAllSents();
            MediaLoader.get(getApplicationContext()).clearCache();
            Volley.get().clearCache();
            FileUtil.cleanDir(FileUtil.getDiskCacheDir(getApplicationContext()));
        } catch (Exception exception){

        }
        // Reached even after a caught exception, so WorkManager sees success and waits for the
        // next daily run rather than retrying.
        completer.set(ListenableWorker.Result.success());
    }
}
