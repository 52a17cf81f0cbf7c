/*
 * Fetches a JSON config over HTTP when Utils.isRootConfigExpired reports it stale, hands it to
 * DmpConfig.saveConfig, and stamps "configTs" with the current time in seconds. The whole chain
 * runs in doInBackground, and DmpConfig.resetConfig runs on the not-expired path and after a fetch
 * attempt, whether that attempt succeeded or threw.
 */
package com.ixvevel.colombia.dmp.android;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

final class RootConfigFetchTask extends AsyncTask<Void, Void, Void> {
    public Context context;
    public URL rootConfigUrl;

    public RootConfigFetchTask(Context context) {
        this.context = context;
    }

    @Override
    public final Void doInBackground(Void... params) {
        return fetchRootConfig();
    }

    private Void fetchRootConfig() {
        if (Utils.isRootConfigExpired(context)) {
            try {
                rootConfigUrl = new URL(Utils.getRootConfigUrl(context));
            } catch (MalformedURLException ignored) {
            }
            // A malformed URL leaves the field unset, so the task stops without fetching or
            // resetting.
            if (rootConfigUrl == null) {
                return null;
            }
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) rootConfigUrl.openConnection();
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.setRequestProperty("User-Agent", System.getProperty("http.agent") + "dmp-aos-dmp:2.1.0");
                urlConnection.setUseCaches(false);
                urlConnection.setDoInput(true);
                urlConnection.connect();
                InputStream in = urlConnection.getInputStream();
                // The response is decoded as UTF-8 and read line by line, each line re-terminated
                // with a newline.
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);
                StringBuilder sb = new StringBuilder();

                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                in.close();
                if (TextUtils.isEmpty(sb.toString())) {
                    // An empty body still refreshes the timestamp, so the empty reply counts as a
                    // completed fetch; dividing by 1000 turns 5,500 ms into 5.
                    Utils.setPreferences(context, "ColombiaDMPPref", "configTs", System.currentTimeMillis() / 1000);
                    return null;
                }
                String response = sb.toString();
                JSONObject configObj = new JSONObject(response);
                DmpConfig.saveConfig(context, configObj);
                // Set only after parsing and saving succeed; any failure before here leaves the
                // old timestamp in place.
                Utils.setPreferences(context, "ColombiaDMPPref", "configTs", System.currentTimeMillis() / 1000);
            } catch (Exception ignored) {
            } finally {
                if (urlConnection != null) {
                    try {
                        // Reopening the stream only to close it may throw on a failed connection;
                        // that is ignored so disconnect still runs.
                        InputStream in = urlConnection.getInputStream();
                        if (in != null)
                            in.close();
                    } catch (Exception e) {
                    }
                    urlConnection.disconnect();
                }
            }
        }
        DmpConfig.resetConfig(context);
        return null;
    }
}
