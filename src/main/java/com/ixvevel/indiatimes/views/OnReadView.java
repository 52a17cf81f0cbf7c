/*
 * Waits about 600 ms on a background thread, then on the main thread sets the given headline to
 * the read-headline colour; the background result is always null.
 */
package com.ixvevel.indiatimes.views;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.ixvevel.indiatimes.R;

public class OnReadView extends AsyncTask<String, Void , String> {
    private TextView headline;
    private Context mContext;

    public OnReadView(TextView headline, Context context) {
        this.headline = headline;
        this.mContext = context;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // If the sleep is interrupted, the exception is ignored and the colour change still
            // happens.
            Thread.sleep(600);
        }catch (Exception e){

        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        headline.setTextColor(ResourcesCompat.getColor(mContext.getResources(),R.color.newlist_headline_read,null));
    }
}
