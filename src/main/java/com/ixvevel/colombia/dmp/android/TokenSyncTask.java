/*
 * Posts a JSON body with the id from Utils.getAAID, the given token and the app's package name to
 * the token sync URL, skipping it when Utils.checkNetworkAvailibility is false. As in the SSO
 * sync, a status outside 200–209 sends the same body once more and drops that result, and each
 * connection is disconnected afterwards.
 */
package com.ixvevel.colombia.dmp.android;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class TokenSyncTask extends AsyncTask<Void, Void, Void> {
    private String token;
    public Context context;

    public TokenSyncTask(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public final Void doInBackground(Void... params) {
        return runTokenSync();
    }

    private static String buildTokenUrl() {
        Uri.Builder builder = new Uri.Builder();
        // No query parameters are added, so the URL is the configured one unchanged.
        builder.encodedPath(Utils.getTokenSyncUrl());
        return builder.build().toString();
    }

    private HttpURLConnection openTokenConnection(String token) {
        HttpURLConnection urlConnection = null;
        DataOutputStream dos;
        try {
            URL ssoUrl = new URL(buildTokenUrl());

            urlConnection = (HttpURLConnection) ssoUrl.openConnection();
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setRequestProperty("User-Agent", System.getProperty("http.agent") + "dmp-aos-dmp:2.1.0");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestMethod("POST");
            urlConnection.setUseCaches(false);
            urlConnection.connect();
            JSONObject jsonBody = new JSONObject();
            // The id is read at send time, so a retry reads it again.
            jsonBody.put("uuid", Utils.getAAID(context));
            jsonBody.put("token", token);
            jsonBody.put("client", Utils.getPackageName(context));
            dos = new DataOutputStream(urlConnection.getOutputStream());
            dos.writeBytes(jsonBody.toString());
            dos.flush();
            dos.close();
            // Reading the status sends the body and waits for the reply; any failure is swallowed
            // and the connection is still returned.
            int status = urlConnection.getResponseCode();
        } catch (Exception ignored) { }
        return urlConnection;
    }

    private Void runTokenSync() {
        if (!Utils.checkNetworkAvailibility(context)) {
            return null;
        }
        HttpURLConnection urlConnection = openTokenConnection(token);
        if (urlConnection != null) {
            try {
                int statusCode = urlConnection.getResponseCode();
                // 204/10 is 20 and succeeds, while a 500 gives 50 and causes one retry whose
                // connection is closed at once.
                if (statusCode / 10 != 20) {
                    HttpURLConnection retryConnection = openTokenConnection(token);
                    if (retryConnection != null) {
                        retryConnection.disconnect();
                    }
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                 // Also closes the first connection when the retry path returns early.
                 urlConnection.disconnect();
            }
        }
        return null;
    }
}
