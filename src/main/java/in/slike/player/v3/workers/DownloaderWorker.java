/*
 * A WorkManager ListenableWorker: startWork creates a SettableFuture, starts a background thread
 * and returns the future, and WorkManager treats the work as running until that future is set.
 */
package in.slike.player.v3.workers;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public class DownloaderWorker extends ListenableWorker {
    public String TAG = this.getClass().getSimpleName();
    public static int maxRequest = 10;

    @NonNull
    @Override
    @SuppressLint("RestrictedApi")
    public ListenableFuture<Result> startWork() {
        // SettableFuture is a restricted AndroidX class, which is why startWork carries the
        // RestrictedApi suppression.
        final SettableFuture<Result> future = SettableFuture.create();

        // the background task does nothing and the future is left unset
        new Thread(() -> {
        }).start();

        return future;
    }

    public DownloaderWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }
}
