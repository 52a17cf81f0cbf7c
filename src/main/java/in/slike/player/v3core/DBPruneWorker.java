package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import in.slike.player.v3core.medialoader.MediaLoader;
import in.slike.player.v3core.medialoader.utils.FileUtil;
import in.slike.player.v3core.utils.Volley;

/**
 * Periodic cleanup job scheduled by DBHelper.createPeriodicPruneActivity.
 */
public class DBPruneWorker  extends ListenableWorker {


    public DBPruneWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public ob.b_2<ListenableWorker.a_2> startWork() {
        l2.b_2<ListenableWorker.a_2> completer = new l2.b_2<>();
        // The pruning runs on a new thread so that startWork returns its future at once.
        new Thread(() -> pruneAndComplete(completer)).start();
        return completer;
    }

    private void pruneAndComplete(l2.b_2<ListenableWorker.a_2> completer){
        try {
            DBHelper.get().pruneMediaData();
            DBHelper.get().cleanAllSents();
            MediaLoader.get(getApplicationContext()).clearCache();
            Volley.get().clearCache();
            FileUtil.cleanDir(FileUtil.getDiskCacheDir(getApplicationContext()));
        } catch (Exception exception){

        }
        // Reported as completed even when a cleanup step threw. A failure stops the remaining
        // steps.
        completer.h(new ListenableWorker.a_2.c_2());
    }
}
