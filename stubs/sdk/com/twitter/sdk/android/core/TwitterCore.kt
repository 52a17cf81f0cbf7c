// Stand-in for the social network's core kit (not served by any registry): the result callback,
// result, error and logger types the story page uses. No request is ever made here.
package com.twitter.sdk.android.core

import android.util.Log

/** Told of a request's result or failure. */
abstract class Callback<T> {
    abstract fun success(result: Result<T>)

    abstract fun failure(exception: TwitterException)
}

/** A request's result. */
class Result<T>(@JvmField val data: T)

/** A failed request. */
class TwitterException(message: String) : RuntimeException(message)

/** The kit's logger: writes to the Android log. */
class Logger {
    fun e(tag: String, message: String?, error: Throwable?) {
        Log.e(tag, message, error)
    }
}

/** The kit's entry point; only its logger is used. */
object Twitter {
    private val logger = Logger()

    @JvmStatic
    fun getLogger(): Logger = logger
}
