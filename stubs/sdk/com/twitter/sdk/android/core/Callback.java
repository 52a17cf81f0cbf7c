// Stand-in for the social network's client kit (not served). This build has no API key for it:
// loading a post always fails, so no post is ever shown.
package com.twitter.sdk.android.core;

/** Told how a request of the kit ended. */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
