// Stand-in for the social network's client kit, tweet view (the kit is not served): shows a
// tweet's text in a plain text view.
package com.twitter.sdk.android.tweetui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.twitter.sdk.android.core.models.Tweet

/** A tweet laid out as a view: its text. */
class TweetView(context: Context, val tweet: Tweet) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        addView(TextView(context).apply { text = tweet.text })
    }
}
