/*
 * Sends a GET to the SSO sync URL carrying the cid as a query parameter and the id from
 * Utils.getAAID in the "_col_uuid" header, skipping the request when
 * Utils.checkNetworkAvailibility is false. A response outside 200–209 triggers one more request
 * whose result is ignored.
 */
package com.ixvevel.colombia.dmp.android;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

final class SsoSyncTask extends AsyncTask<Void, Void, Void> {
    private String cid, aaid;

    public Context context;

    public SsoSyncTask(Context context, String cid) {
        this.context = context;
        this.cid = cid;
        // The id is read once here, on the thread that builds the task, not at send time.
        aaid = Utils.getAAID(context);
    }

    @Override
    public final Void doInBackground(Void... params) {
        return runSsoSync();
    }

    private static String buildSsoUrl(String cid) {
        Uri.Builder builder = new Uri.Builder();
        // encodedPath takes the configured URL string as given; the millisecond time gives each
        // attempt a fresh value.
        builder.encodedPath(Utils.getSsoSyncUrl())
                .appendQueryParameter("pid", "19844")
                .appendQueryParameter("cid", cid)
                .appendQueryParameter("time", String.valueOf(System.currentTimeMillis()));
        return builder.build().toString();
    }

    private HttpURLConnection openSsoConnection(String cid, String aaid) {
        HttpURLConnection urlConnection = null;
        try {
            URL ssoUrl = new URL(buildSsoUrl(cid));

            urlConnection = (HttpURLConnection) ssoUrl.openConnection();
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setRequestProperty("User-Agent", System.getProperty("http.agent") + "dmp-aos-dmp:2.1.0");
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("_col_uuid", aaid);
            urlConnection.setUseCaches(false);
            urlConnection.connect();
            // Reading the status forces the request to complete; errors are swallowed, so the
            // caller may receive a connection that failed.
            int status = urlConnection.getResponseCode();
        } catch (Exception ignored) { }
        return urlConnection;
    }

    private Void runSsoSync() {
        if (!Utils.checkNetworkAvailibility(context)) {
            return null;
        }
        HttpURLConnection urlConnection = openSsoConnection(cid, aaid);
        if (urlConnection != null) {
            try {
                int statusCode = urlConnection.getResponseCode();
                // Integer division checks for 200–209: 204/10 is 20 and passes, while 302/10 is 30
                // and 210/10 is 21, and both retry.
                if (statusCode / 10 != 20) {
                    HttpURLConnection retryConnection = openSsoConnection(cid, aaid);
                    if (retryConnection != null) {
                        retryConnection.disconnect();
                    }
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                urlConnection.disconnect();
            }
        }
        return null;
    }
}
