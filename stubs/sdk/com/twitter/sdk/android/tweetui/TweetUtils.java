// Stand-in for the social network's client kit (not served). This build has no API key for it:
// loading a post always fails, so no post is ever shown.
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

/** Loads posts by id; with no API key every load fails. */
public class TweetUtils {

    public static void loadTweet(long tweetId, Callback<Tweet> callback) {
        // Fails without a request; the kit's version fetches the tweet.
        callback.failure(new TwitterException("No API key for the social network in this build"));
    }
}
