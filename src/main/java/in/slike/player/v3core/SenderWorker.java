/*
 * Uploads queued analytics rows as a WorkManager job. startWork returns a SettableFuture at once,
 * and a new thread reads pending rows through DBHelper. If there are none it fails with code 400;
 * otherwise it passes them to tryToSendData. That method joins up to a configured number of rows
 * into one newline-separated, URL-encoded batch, posts it to a base URL plus "multistats" and
 * waits up to ten seconds. The server's reply decides which Result completes the future and
 * whether the sent rows are cleaned from the database.
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.Volley;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;

public class SenderWorker extends ListenableWorker {
    public String TAG = getClass().getSimpleName();

    public SenderWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * RestrictedApi is suppressed because SettableFuture comes from androidx.work's internal utils
     * package. The future is returned before any sending starts, and WorkManager treats the job as
     * running until runSend calls set on it.
     */
    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> completer = SettableFuture.create();
        new Thread(() -> runSend(completer)).start();
        return completer;
    }

    private void runSend(SettableFuture<Result> completer) {
        Result res = null;
        DBHelper helper = DBHelper.get();
        Pair<Long[], List<String>> data = helper.readArrayDataFromDB();
        // An empty queue ends the job as a failure with code 400 rather than posting an empty
        // batch.
        if (data.second.isEmpty()) {
            HashMap<String, Object> dta = new HashMap<>();
            dta.put("error", "Invalid input parameters");
            dta.put("errorCode", 400);
            Data err = new Data(dta);
            Data.toByteArrayInternalV1(err);
            res = Result.failure(err);
        } else {
            res = tryToSendData(data, helper);
        }

        completer.set(res);
    }

    /**
     * Default batch cap, used only when reading maxAdRequests from the loaded config throws;
     * otherwise that config value replaces it.
     */
    public static int maxRequest = 10;

    private Result tryToSendData(Pair<Long[], List<String>> data, DBHelper helper) {
        StringBuilder builder = new StringBuilder();
        String baseUrl = "";
        Result res = null;
        // Row i of data.second is paired with id i of data.first, so ids are collected in the same
        // order and later cleanup touches exactly the rows sent. Example: with 25 queued rows and
        // a cap of 10, rows 0 to 9 go out and the other 15 wait for a later run.
        int size = Math.min(data.second.size(), maxRequest);
        try {
            size = Math.min(data.second.size(), ConfigLoader.get().getConfig().maxAdRequests);
        } catch (Exception e) {}
        Long[] ids = new Long[size];
        for (int i = 0; i < size; i++) {
            ids[i] = data.first[i];
            // each row is either "<stats>" or "<stats>~~~~<base url>"
            String[] _row = data.second.get(i).split("~~~~");
            String __row;
            if (_row.length == 1) {
                __row = _row[0];
            } else {
                __row = _row[0];
                // Only the first row that carries a URL sets the base; URLs on later rows are
                // ignored, and anything after a second separator is dropped. Example: rows
                // "a~~~~U" and "b~~~~V" give payload "a\nb\n" and base U, so the post goes to U +
                // "multistats".
                if (baseUrl.isEmpty()) {
                    baseUrl = _row[1];
                }
            }
            builder.append(__row).append("\n");
        }

        // No row named a URL, so the shared analytics base URL from CoreUtilsBase is used.
        if (baseUrl.isEmpty()) {
            baseUrl = CoreUtilsBase.getAnalyticsBaseURL();
        }

        try {
            if(ConfigLoader.showLogs) {
                Log.d("SASENT", builder.toString());
                Log.d("SASENT", "-----------------------------------------------------------");
            }
            // The whole batch is URL-encoded and sent as the single form field "url".
            String payload = URLEncoder.encode(builder.toString(), "UTF-8");
            HashMap<String, String> params = new HashMap<>();
            params.put("url", payload);


            RequestFuture<String> future = RequestFuture.newFuture();
            StringRequest request = Volley.get().getStringRequest(Request.Method.POST, baseUrl + "multistats", future, future, params);
            Volley.get().addToRequestQueue(request);
            // Blocks this worker thread. A timeout or request error throws into the outer catch.
            String result = future.get(10, TimeUnit.SECONDS);

            // An empty reply still counts as delivered, so the rows are cleaned before the job
            // fails with code 204.
            if(TextUtils.isEmpty(result)) {
                cleanDB(helper, ids);
                HashMap<String, Object> dta = new HashMap<>();
                dta.put("error", "Empty response");
                dta.put("errorCode", 204);
                Data err = new Data(dta);
                Data.toByteArrayInternalV1(err);
                res = Result.failure(err);
                return res;
            }


            try {
                JSONObject jo = new JSONObject(result);

                JSONObject body = null;
                // A reply with an "error" key fails with 400 and skips cleanDB, so these rows stay
                // queued for another run.
                if (jo.has("error")) {
                    HashMap<String, Object> dta = new HashMap<>();
                    dta.put("error", "Error while receiving analytics from server.");
                    dta.put("errorCode", 400);
                    Data err = new Data(dta);
                    Data.toByteArrayInternalV1(err);
                    res = Result.failure(err);

                    return res;
                }

                if (jo.has("body")) {

                    body = jo.optJSONObject("body");
                }

                if (body != null && body.has("ss")) {
                    String salt = body.optString("ss", "");
                }

                if (body != null && body.has("ts")) {
                    String ts = body.optString("ts", "");
                }

                if (body != null && body.has("interval")) {
                    int ts = body.optInt("interval", 30000);
                }

                cleanDB(helper, ids);
                res = Result.success();

            } catch (JSONException e) {
                // An unparsable reply fails with 206 without cleaning, so the batch stays in the
                // database.
                HashMap<String, Object> dta = new HashMap<>();
                dta.put("error", "Error while parsing json.");
                dta.put("errorCode", 206);
                Data err = new Data(dta);
                Data.toByteArrayInternalV1(err);
                res = Result.failure(err);

            }

        } catch (Exception e) {
            // Any other exception, including the ten-second timeout, calls helper.cleanAll before
            // failing with the exception's message and code 400.
            helper.cleanAll();
            HashMap<String, Object> dta = new HashMap<>();
            dta.put("error", e.getMessage());
            dta.put("errorCode", 400);
            Data err = new Data(dta);
            Data.toByteArrayInternalV1(err);
            res = Result.failure(err);

        }

        return res;
    }


    /**
     * Passes this batch's ids to updateSentDB before cleanAllSents runs, so the second call runs
     * only after the batch is recorded.
     */
    private void cleanDB(DBHelper helper, Long[] ids) {
        helper.updateSentDB(ids);
        helper.cleanAllSents();
    }

}
