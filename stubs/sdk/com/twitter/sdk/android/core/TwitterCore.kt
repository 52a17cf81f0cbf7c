// Stand-in for the social network's core kit (not served by any registry): the logger the story page uses (its
// callback, result and error types are beside it). No request is ever made here.
package com.twitter.sdk.android.core

import android.util.Log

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
