/*
 * Replaces ExoPlayer's default load error policy for two decisions: how long a failing track is
 * excluded, and how long to wait before a retry. HTTP failures get long exclusions and other
 * errors get none. Retry waits depend on whether a network is available and on the response code.
 */
package in.slike.player.v3.network;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import in.slike.player.v3core.utils.CoreUtilsBase;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;

public final class CustomPolicy extends DefaultLoadErrorHandlingPolicy {
    @Override
    public long getBlacklistDurationMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
        if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
            HttpDataSource.InvalidResponseCodeException ex = (HttpDataSource.InvalidResponseCodeException) exception;
            // A 500 response excludes the track for 6,000,000 ms, which is 100 minutes.
            if (ex.responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                return 6000000;
            }
        }
        // Any other HTTP data source failure, including other response codes, excludes the track
        // for 60,000,000 ms, which is 1000 minutes.
        if (exception instanceof HttpDataSource.HttpDataSourceException) {
            return 60000000;
        }
        // No exclusion is applied for any error count below Integer.MAX_VALUE; only that exact
        // count reaches the default policy.
        if (errorCount < Integer.MAX_VALUE)
            return C.TIME_UNSET;
        return super.getBlacklistDurationMsFor(dataType, loadDurationMs, exception, errorCount);
    }


    @Override
    public long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
        if (CoreUtilsBase.isNetworkAvailable(null)) {
            long delay;
            if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
                HttpDataSource.InvalidResponseCodeException ex = (HttpDataSource.InvalidResponseCodeException) exception;
                int iResCode = ex.responseCode;
                // Only 404, 500, 403 and 503 get the default retry delay; any other response code
                // stops retries with C.TIME_UNSET.
                if ((iResCode == 404 || iResCode == 500 || iResCode == 403 || iResCode == 503)) {
                    if (errorCount < Integer.MAX_VALUE) {
                        return super.getRetryDelayMsFor(dataType, loadDurationMs, exception, errorCount);
                    }
                    return C.TIME_UNSET;
                }
                return C.TIME_UNSET;
            } else if (exception instanceof FileNotFoundException) {
                return C.TIME_UNSET;
            }
            delay = super.getRetryDelayMsFor(dataType, loadDurationMs, exception, errorCount);
            return delay;
        }
        // With no network, the wait doubles with each error up to a cap: error count 1 gives 1000
        // ms, 2 gives 2000, 3 gives 4000, and 4 or more gives 8000.
        return (1 << Math.min(errorCount - 1, 3)) * 1000;
    }
}
