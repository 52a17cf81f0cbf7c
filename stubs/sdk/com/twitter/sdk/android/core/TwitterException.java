// Stand-in for the social network's client kit (not served). This build has no API key for it:
// loading a post always fails, so no post is ever shown.
package com.twitter.sdk.android.core;

/** Why a request of the kit failed. */
public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
