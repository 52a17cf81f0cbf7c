/*
 * Background WorkManager job that fetches the text body of the URL given under "url" in its input
 * data. startWork runs the fetch on a new single-thread executor and returns a future that the
 * fetch completes. Redirects are followed by hand: 301, 302 and 303 go to their Location with any
 * Set-Cookie value forwarded, and a "URL=" link inside a 200 body is opened next. The output Data
 * holds "result" with code 200, or "error" with code 400 for an empty URL and 404 for any failure.
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class PollWorker extends ListenableWorker {
    public String TAG = getClass().getSimpleName();
    /**
     * Stays null when the input data has no "url" entry, which doJob turns into the 400 failure.
     */
    private String url = null;

    public PollWorker(Context context, WorkerParameters params) {
        super(context, params);
        if (params.getInputData() != null) url = params.getInputData().getString("url");
    }

    private Result doJob(String urlLink) {
            try {
                if (TextUtils.isEmpty(urlLink)) {
                    HashMap<String, Object> outputData = new HashMap<>();
                    outputData.put("error", "Bad url");
                    outputData.put("code", 400);
                    Data result  = new Data(outputData);
                    Data.toByteArrayInternalV1(result);
                    return new Result.Failure(result);
                }

                URL url = new URL(urlLink);
                StringBuilder jsonSb = new StringBuilder();
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Needed so that 3xx responses reach the loop below, where the Location target is
                // opened and cookies are carried along.
                conn.setInstanceFollowRedirects(false);

                // Follows redirects and "URL=" refresh links by hand, at most a few hops
                int safetyIndex = 1;
                do {
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            jsonSb.append(line);
                        }

                        reader.close();

                        String html = jsonSb.toString();
                        if (html.contains("URL=")) {
                            try {
                                int max = html.indexOf("URL=") + 3;
                                int index = html.indexOf("\"", max);

                                // If parsing throws, the catch below keeps the same connection in
                                // use until the hop limit.
                                String nu = html.substring(max, index);
                                nu = nu.replaceAll("\"", "");
                                nu = nu.replaceAll("'", "");
                                nu = nu.replaceAll("=", "");

                                // The buffer is reset as well, so only the last page's body is
                                // returned.
                                url = new URL(nu);
                                conn = (HttpURLConnection) url.openConnection();
                                conn.setInstanceFollowRedirects(false);
                                jsonSb = new StringBuilder();
                            } catch (Exception ignored) {

                            }
                        } else {
                            break;
                        }
                    } else if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM
                            || conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP
                            || conn.getResponseCode() == HttpURLConnection.HTTP_SEE_OTHER) {
                        // A missing Location header makes new URL throw, which ends in the 404
                        // failure.
                        final String redirectUrl = conn.getHeaderField("Location");
                        final String cookies = conn.getHeaderField("Set-Cookie");
                        URL nueURL = new URL(redirectUrl);
                        conn = (HttpURLConnection) nueURL.openConnection();
                        conn.setInstanceFollowRedirects(false);
                        conn.setRequestProperty("Cookie", cookies);
                    } else if (conn.getResponseCode() >= 300) {
                        // Codes below 300 other than 200 match no branch, so such a pass only
                        // counts down the hops.
                        throw new Exception("HTTP " + conn.getResponseCode());
                    }

                    // safetyIndex starts at 1 and is checked before the increment, so the loop
                    // runs at most six times. After the last pass, whatever jsonSb holds, possibly
                    // nothing, is returned as success.
                    if (safetyIndex > 5) break;
                    safetyIndex++;
                } while (true);

                HashMap<String, Object> outputData = new HashMap<>();
                outputData.put("result", jsonSb.toString());
                outputData.put("code", 200);
                Data result  = new Data(outputData);
                Data.toByteArrayInternalV1(result);
                return new Result.Success(result);
            } catch (Exception e) {
            }

            // Reached from any exception, including the HTTP status thrown above.
            HashMap<String, Object> outputData = new HashMap<>();
            outputData.put("error", "Error while time syncing");
            outputData.put("code", 404);
            Data result = new Data(outputData);
            Data.toByteArrayInternalV1(result);
            return new Result.Failure(result);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public ListenableFuture<Result> startWork() {
        // WorkManager waits on this future, which the executor thread sets once doJob returns.
        SettableFuture<Result> openFuture = SettableFuture.create();
        Executors.newSingleThreadExecutor()
                .execute(() -> doJob(openFuture));
        return openFuture;
    }

    private void doJob(SettableFuture<Result> openFuture) {
        // Always sets a value, since doJob turns exceptions into a Failure result instead of
        // throwing.
        openFuture.set(doJob(url));
    }
}
