// Stand-in for the social network's client kit (not served). This build has no API key for it:
// loading a post always fails, so no post is ever shown.
package com.twitter.sdk.android.core;

/** The answer of a request. */
public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
