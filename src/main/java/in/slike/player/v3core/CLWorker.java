/*
 * Runs as a WorkManager job that downloads the player configuration for the API key given in the
 * input data and installs it in ConfigLoader. startWork filters out repeat runs, loadSettingConfig
 * issues a Volley GET, and processSettingConfig parses the JSON into the current Config or a new
 * one, saves it to a file named after the key and reports through an IConfigListener. That
 * listener completes the returned future with success or failure. The static lastJob and
 * lastApikey are shared by every instance in the process and drive the one-hour repeat filter.
 */
package in.slike.player.v3core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.Volley;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class CLWorker extends ListenableWorker {
    public String TAG = this.getClass().getSimpleName();
    /**
     * Shared across instances: the time and key of the most recent load attempt, used to skip a
     * repeat request for the same key within an hour.
     */
    public static long lastJob = 0;
    public static String lastApikey;
    /**
     * Filled with the app base URL, the literal beta and the key; base B/ and key k give
     * B/feed/playerconfig/beta/r001/k.json, so the base must end with a slash.
     */
    private final String STREAM_BASE_S = "%sfeed/playerconfig/%s/r001/%s.json";
    private String apikey = "";
    /**
     * lConfLoadStart is stamped when the request is built and lConfLoadTime becomes the elapsed
     * milliseconds once a response is parsed.
     */
    private long lConfLoadTime, lConfLoadStart;

    @NonNull
    @Override
    @SuppressLint("RestrictedApi")
    public ListenableFuture<Result> startWork() {
        final SettableFuture<Result> future = SettableFuture.create();
        // A missing input gives null; the repeat check below then fails and loadSettingConfig
        // reports the 401 missing-key error.
        apikey = getInputData().getString("apikey");
        // skip reloading the same key within an hour
        if (lastApikey != null && lastApikey.equalsIgnoreCase(apikey) && (System.currentTimeMillis() - lastJob) < 3600000L) {
            future.set(new Result.Success());
            return future;
        }

        // Recorded before the request goes out, so a load that later fails still blocks another
        // attempt with the same key for an hour.
        lastJob = System.currentTimeMillis();
        lastApikey = apikey;
        loadSettingConfig(getApplicationContext(), new IConfigListener() {
            @Override
            public void onConfigLoaded(Config config, SAException e) {
                // Success needs both no error and a config, and the config is installed in
                // ConfigLoader before the future completes.
                if (e == null && config != null) {
                    ConfigLoader.get().setConfig(config);
                    future.set(new Result.Success());
                } else {
                    future.set(new Result.Failure());
                }
            }
        });

        return future;
    }

    public CLWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    private boolean checkValidPackage(final String packageName) {
        // Compared case-insensitively with the running app's package or one fixed package name; an
        // empty name never matches.
        return (packageName.equalsIgnoreCase(getApplicationContext().getPackageName())  || packageName.equalsIgnoreCase("com.example.mediaapp"));
    }

    /**
     * Reads the array as pairs: elements i and i+1 become the two AdObject arguments, pairs with
     * an empty first element are skipped, and a trailing odd element is paired with an empty
     * string. For [a, b, "", c, d] this adds AdObject(a, b) and AdObject(d, "").
     */
    private void jsonArrayToStringArray(final Ads ads, final int type, final JSONArray jsonArray) {
        AdObject ad;
        if (jsonArray == null)
            return;

        final int size = jsonArray.length();
        for (int i = 0; i < size; i += 2) {
            if (!jsonArray.optString(i, "").equals("")) {
                ad = new AdObject(jsonArray.optString(i, ""), jsonArray.optString(i + 1, ""), type);
                ads.add(type, ad);
            }
        }
    }

    private void loadSettingConfig(final Context context, final IConfigListener listener) {
        if (TextUtils.isEmpty(apikey)) {
            if (listener != null) {
                listener.onConfigLoaded(null, new SAException("Api key is missing.", 401));
            }
            return;
        }

        lConfLoadStart = System.currentTimeMillis();
        String configUrl = String.format(STREAM_BASE_S, CoreUtilsBase.getAppBaseURL(), "beta", apikey);
        Request stringRequest = Volley.get().getStringRequest(Request.Method.GET, configUrl,
                response -> processSettingConfig(response, context, listener),
                error -> notifyConfigNotLoaded(listener, error));
        Volley.get().addToRequestQueue(stringRequest);
        // Twenty-second initial timeout, one retry and a backoff multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
    }

    private void processSettingConfig(final String response, final Context context, final IConfigListener listener) {

        Ads ads;
        JSONObject jsonObjectGet;
        ArrayList<String> temp;
        // Parsing writes into the config ConfigLoader already holds, so keys missing from the
        // response leave earlier values in place unless a line below assigns a default.
        Config c = ConfigLoader.get().getConfig();
        if (c == null)
            c = new Config();

        if (TextUtils.isEmpty(c.apikey) && !TextUtils.isEmpty(apikey))
            c.apikey = apikey;

        final Config config = c;

        // A null or empty body is reported like unparsable JSON, with code 208.
        if (response != null && !response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject jsonObjectSettings = jsonObject.optJSONObject("settings");
                if (jsonObjectSettings != null) {
                    // Defaults to the current global analytics base, and the result is pushed back
                    // to the global setting, so a missing key leaves it unchanged.
                    config.analyticsUrl = jsonObjectSettings.optString("analyticsUrl", CoreUtilsBase.getAnalyticsBaseURL());
                    CoreUtilsBase.setAnalyticsBaseURL(config.analyticsUrl);
                    if (jsonObjectSettings.has("channel"))
                        config.channel = jsonObjectSettings.optString("channel", "");
                    if (jsonObjectSettings.has("product"))
                        config.product = jsonObjectSettings.optString("product", "");
                    if (jsonObjectSettings.has("platform"))
                        config.platform = jsonObjectSettings.optString("platform", "");
                    if (jsonObjectSettings.has("business"))
                        config.business = jsonObjectSettings.optString("business", "");
                    if (jsonObjectSettings.has("retry"))
                        config.retry = jsonObjectSettings.optInt("retry", 30000);

                    // Always assigned: a response without adInterval resets it to 5000 even if an
                    // earlier load set another value.
                    config.adInterval = jsonObjectSettings.optInt("adInterval", 5000);

                    if (jsonObjectSettings.has("apibase")) {
                        String apibase = jsonObjectSettings.optString("apibase", "");
                        if (!TextUtils.isEmpty(apibase)) {
                            // A value not starting with http gets https: in front, and the result
                            // becomes the global app base URL, so later config requests are built
                            // from it.
                            apibase = apibase.startsWith("http") ? apibase : ("https:" + apibase);
                            CoreUtilsBase.setAppBaseURL(apibase);
                        }
                    }

                    // Recomputed on every load; a missing packageName reads as empty, which fails
                    // the check and turns blocking on.
                    config.packageBlocking = !checkValidPackage(jsonObjectSettings.optString("packageName", ""));
                    if (jsonObjectSettings.has("interval"))
                        config.interval = jsonObjectSettings.optInt("interval", 10000);
                    if (jsonObjectSettings.has("gifInterval"))
                        config.gifInterval = jsonObjectSettings.optInt("gifInterval", CoreUtilsBase.gifInterval);

                    int size, i;
                    // Empty entries are dropped; config.tsu is replaced, and SA asked to update
                    // its time syncs, only when at least one entry remains.
                    if (jsonObjectSettings.has("tsu")) {
                        JSONArray jsonArray = jsonObjectSettings.optJSONArray("tsu");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            size = jsonArray.length();
                            temp = new ArrayList<>();
                            for (i = 0; i < size; i++) {
                                String str = jsonArray.optString(i, "");
                                if (str.length() != 0) {
                                    temp.add(str);
                                }
                            }

                            if (!temp.isEmpty()) {
                                String[] arrDecodedPix = new String[temp.size()];
                                arrDecodedPix = temp.toArray(arrDecodedPix);
                                config.tsu = arrDecodedPix;
                                SA.get().updateTimeSyncs();
                            }
                        }
                    }

                    // A gaId from the feed is taken only when the config has none yet, and is
                    // stored with source 1.
                    if (jsonObjectSettings.has("gaId")) {
                        if (TextUtils.isEmpty(config.getGaID()))
                            config.setGaID(jsonObjectSettings.optString("gaId", config.getGaID()), (byte) 1);
                    }

                    if (TextUtils.isEmpty(config.channel))
                        config.channel = jsonObjectSettings.optString("channel", "");

                    if (TextUtils.isEmpty(config.business))
                        config.business = jsonObjectSettings.optString("business", "");

                    config.adPlayed = jsonObjectSettings.optInt("adPlayed", config.adPlayed);
                    config.videoPlayed = jsonObjectSettings.optInt("videoPlayed", config.videoPlayed);
                    // Meta from the feed is used only when none is set, so meta built through
                    // Config.addMeta is kept.
                    if (TextUtils.isEmpty(config.meta))
                        config.meta = jsonObjectSettings.optString("meta", "");

                    // These fields are always overwritten, with lowercase keys adtimeout and
                    // maxadreq; an absent key restores the default shown, so a missing adtimeout
                    // gives 6000.
                    config.adTimeout = jsonObjectSettings.optInt("adtimeout", 6000);
                    config.maxAdRequests = jsonObjectSettings.optInt("maxadreq", 100);
                    config.setThumbPreviewUrl(jsonObjectSettings.optString("imgBaseUrl", "https://images.cdn.example/"));
                    config.deferredPreroll = jsonObjectSettings.optInt("deferredPreroll", 0);
                    config.deferredMidroll = jsonObjectSettings.optInt("deferredMidroll", 0);
                    config.simuLiveSyncTimeDiff = jsonObjectSettings.optInt("simuLiveSyncTimeDiff", 8000);
                    config.midOverlayDisplayTime = jsonObjectSettings.optInt("midOverlayDisplayTime", 10000);
                    config.midOverlayInterval = jsonObjectSettings.optInt("midOverlayInterval", 20000);
                    config.isMute = jsonObjectSettings.optBoolean("isMute", false);
                    try{
                    // Every pass reads positions 0 to 3, so the result is the first four entries
                    // with 0 for any missing: [5, 2] gives {5, 2, 0, 0}, and entries past the
                    // fourth are ignored.
                    if(jsonObjectSettings.has("hintervals")){
                        JSONArray jsonArray = jsonObjectSettings.optJSONArray("hintervals");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            size = jsonArray.length();
                            int tempArray[] = new int[4];
                            for (i = 0; i < size; i++) {
                                tempArray[0] = jsonArray.optInt(0);
                                tempArray[1] = jsonArray.optInt(1);
                                tempArray[2] = jsonArray.optInt(2);
                                tempArray[3] = jsonArray.optInt(3);
                            }

                            config.sethIntervArray(tempArray);
                        }

                    }
                    } catch (Exception ex){
                        // malformed intervals keep the previous values
                    }
                }

                // Entries are added or replaced but never removed, so a key dropped from the feed
                // keeps its URL from an earlier load.
                jsonObjectGet = jsonObject.optJSONObject("media");
                if (jsonObjectGet != null) {
                    String val;
                    Iterator<String> it = jsonObjectGet.keys();
                    String key;

                    while (it.hasNext()) {
                        key = it.next();
                        // Each media entry must be an object, or the lookup throws and fails the
                        // whole load; a URL without a scheme gets "https:".
                        val = jsonObjectGet.getJSONObject(key).optString("url", "");
                        val = val.startsWith("http") ? val : ("https:" + val);
                        if (!val.isEmpty())
                            config.mediaMap.put(key, val);
                    }
                }


                // Each key becomes an Ads named after it; pre, mid, post and midOverlay use type
                // codes 1, 2, 3 and 4, landing in buckets 0 to 3. A non-object value throws and
                // fails the load after settings and media were already written into the held
                // config.
                jsonObjectGet = jsonObject.optJSONObject("ads");
                if (jsonObjectGet != null) {
                    JSONObject adsObject;
                    String key;
                    Iterator<String> it = jsonObjectGet.keys();

                    while (it.hasNext()) {
                        key = it.next();
                        adsObject = jsonObjectGet.getJSONObject(key);
                        ads = new Ads(key);

                        if (adsObject.has("pre")) {
                            jsonArrayToStringArray(ads, 1, adsObject.optJSONArray("pre"));
                        }
                        if (adsObject.has("post")) {
                            jsonArrayToStringArray(ads, 3, adsObject.optJSONArray("post"));
                        }
                        if (adsObject.has("mid")) {
                            jsonArrayToStringArray(ads, 2, adsObject.optJSONArray("mid"));
                        }
                        if (adsObject.has("midOverlay")) {
                            jsonArrayToStringArray(ads, 4, adsObject.optJSONArray("midOverlay"));
                        }
                        // Replaces any Ads stored under the same key by an earlier load.
                        config.adsMap.put(key, ads);
                    }
                }

                config.lastUpdated = System.currentTimeMillis();
                lConfLoadTime = (System.currentTimeMillis() - lConfLoadStart);
                if (TextUtils.isEmpty(config.apikey) && !TextUtils.isEmpty(apikey))
                    config.apikey = apikey;

                // Saved as the key plus .ser before the listener runs, so the file holds what the
                // listener receives.
                CoreUtilsBase.writeObjectToFile(context, apikey + ".ser", config);
                if (listener != null)
                    listener.onConfigLoaded(config, null);
            } catch (JSONException ignore) {
                if(listener != null) {
                    listener.onConfigLoaded(null, new SAException("Config not parsable.", 208));
                }
            }
        } else {
            if(listener != null) {
                listener.onConfigLoaded(null, new SAException("Config not parsable.", 208));
            }
        }
    }

    /**
     * The Volley error is not passed on; every network failure reaches the listener as code 402.
     */
    private static void notifyConfigNotLoaded(IConfigListener listener, final VolleyError error) {
        if(listener != null) {
            listener.onConfigLoaded(null, new SAException("Config not loaded.", 402));
        }
    }
}
