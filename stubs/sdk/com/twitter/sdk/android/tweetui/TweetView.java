// Stand-in for the social network's client kit (not served). This build has no API key for it:
// loading a post always fails, so no post is ever shown.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

/** Shows a post's text. */
public class TweetView extends LinearLayout {

    public TweetView(Context context, Tweet tweet) {
        this(context, tweet, 0);
    }

    public TweetView(Context context, Tweet tweet, int styleResId) {
        super(context);
        // Text only, styleResId ignored; the kit draws the whole styled tweet.
        TextView text = new TextView(context);
        text.setText(tweet.text);
        addView(text);
    }
}
