/*
 * WorkManager worker that fetches a server timestamp and records it with a derived latency value.
 * startWork runs doWork on a new single-thread executor, doWork picks one URL from the
 * constructor's list, and syncTime follows HTTP 3xx responses and "URL=" bodies by hand before
 * parsing the body as a number. Results go to shared preferences and into the success Data; any
 * exception yields a failure result.
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.SharedPrefsUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class TimeSyncWorker extends ListenableWorker {

    private String[] arrUrls;
    public String TAG = getClass().getSimpleName();

    /**
     * @param appContext   The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    public TimeSyncWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);

        // The "tuarr" input must hold a String[]; a missing key or any other value type falls back
        // to the two built-in endpoints.
        boolean hasUrl = false;
        if (workerParams.getInputData() != null) {

            Object obj = workerParams.getInputData().getKeyValueMap().get("tuarr");
            arrUrls = obj instanceof String[] ? (String[]) obj : null;
            if (arrUrls != null) {
                hasUrl = true;
            }
        }

        if (!hasUrl) {
            arrUrls = new String[]{"https://livelogs.player.example/time",
                    "http://livelogs.player.example/time"};

        }

    }

    private Result syncTime(String sprovidedURL) {

        try {

            URL urlConn = new URL(sprovidedURL);
            HttpURLConnection con;
            con = (HttpURLConnection) urlConn.openConnection();

            // Automatic redirects are off; 3xx responses are followed manually, forwarding
            // Set-Cookie as the Cookie header.
            con.setInstanceFollowRedirects(false);
            int attempt = 1;

            StringBuilder sb = new StringBuilder();
            long servertime = 0;
            long s = 0, l = 0;
            // Ends on a 200 body without "URL=" or after the sixth pass, since attempt starts at 1
            // and breaks once above 5. Another status, e.g. 500, changes nothing, so the passes
            // run out, sb stays empty and parsing fails.
            do {
                int statusCode = con.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));


                    s = System.currentTimeMillis();

                    String inputLine;

                    while ((inputLine = in.readLine()) != null) {
                        sb.append(inputLine);
                    }

                    l = System.currentTimeMillis();

                    in.close();
                    if (!sb.toString().contains("URL=")) {
                        break;
                    } else {
                        //redirect get server time from the url
                        try {
                            int i = sb.indexOf("URL=");
                            String redirectUrl = sb.substring((i + 3), sb.indexOf("\"", (i + 3))).replaceAll("\"", "").replaceAll("'", "").replaceAll("=", "");


                            con = (HttpURLConnection) new URL(redirectUrl).openConnection();
                            try {
                                con.setInstanceFollowRedirects(false);

                                sb = new StringBuilder();
                            } catch (Exception ignored) {
                            }
                        } catch (Exception ignored) {
                        }
                    }

                } else if (statusCode == HttpURLConnection.HTTP_MOVED_TEMP
                        || statusCode == HttpURLConnection.HTTP_MOVED_PERM
                        || statusCode == HttpURLConnection.HTTP_SEE_OTHER) {
                    // A missing Location header makes new URL throw, which ends in the failure
                    // result.
                    String newUrl = con.getHeaderField("Location");
                    String cookies = con.getHeaderField("Set-Cookie");
                    con = (HttpURLConnection) new URL(newUrl).openConnection();
                    con.setInstanceFollowRedirects(false);
                    con.setRequestProperty("Cookie", cookies);
                }
                if (attempt > 5) {
                    break;
                }
                attempt++;

            } while (true);


            long latency = 0;
            try {

                // A non-numeric body makes the result report failure.
                servertime = Long.parseLong(sb.toString());
                // s is taken after the response arrives and l after the body is read. E.g.
                // servertime 1000500, s 1000000, l 1000020, l2 1000025 gives srt 500 and latency
                // 495.
                long srt = servertime - s;

                long l2 = System.currentTimeMillis();
                latency = (srt - (l2 - l));
                SharedPrefsUtils.setLongPreference(getApplicationContext(), "satimesyncservertime", servertime);
                SharedPrefsUtils.setLongPreference(getApplicationContext(), "satimesynclatency", latency);
                if (ConfigLoader.showLogs) {
                    Log.d("SASENT", "s: " + servertime + "l:" + System.currentTimeMillis() + " server: " + latency + " : latency: " + servertime);
                }
            } catch (NumberFormatException e) {
                // Other exceptions here, such as from the preference writes, are swallowed and the
                // result still reports success.
                throw e;
            } catch (Exception ignored) {
            }

            Map<String, Object> map = new HashMap<>();
            map.put("latency", latency);
            map.put("servertime", servertime);

            Data data = new Data(map);
            Data.toByteArrayInternalV1(data);

            return Result.success(data);

        } catch (Exception e) {
            // Every exception, whatever its cause, reports the same message and code 404.
            Map<String, Object> map = new HashMap<>();
            map.put("error", "Error while time syncing");
            map.put("errorCode", 404);
            Data data = new Data(map);
            Data.toByteArrayInternalV1(data);

            return Result.failure(data);
        }


    }

    @SuppressLint("RestrictedApi")
    @Override
    public ListenableFuture<Result> startWork() {
        ResolvableFuture<Result> completer = ResolvableFuture.create();
        // Runs the blocking network work off the thread that called startWork; the returned future
        // resolves when doWork sets the result.
        Executors.newSingleThreadExecutor().execute(() -> doWork(completer));
        return completer;
    }

    private void doWork(ResolvableFuture completer) {
        int length = arrUrls.length;
        // Only one endpoint, chosen at random via CoreUtilsBase.randInt, is tried per run.
        String sprovidedURL = length == 0 ? arrUrls[0] : arrUrls[CoreUtilsBase.randInt(0, (length - 1))];
        Result ret = syncTime(sprovidedURL);
        completer.set(ret);
    }
}
