// Stand-in for the social network's tweet view kit (not served by any registry). There is no
// tweet service here: every load reports failure, so the story shows its static tweet view.
package com.twitter.sdk.android.tweetui

import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Logger
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet

/** The kit's entry point: gives the tweet repository. */
class TweetUi private constructor() {
    val tweetRepository = TweetRepository()

    companion object {
        private val instance = TweetUi()

        @JvmStatic
        fun getInstance(): TweetUi = instance
    }
}

/** Loads tweets by id; with no service, every load fails. */
class TweetRepository {
    fun loadTweet(tweetId: Long, callback: Callback<Tweet>) {
        // Fails at once without a request, unlike the kit, which fetches the tweet from its cache
        // or the service.
        callback.failure(TwitterException("No tweet service for tweet $tweetId"))
    }
}

/** Passes a result on, logging a failure first. */
class LoggingCallback<T>(private val callback: Callback<T>, private val logger: Logger, other: Callback<T>) : Callback<T>() {
    override fun success(result: Result<T>) {
        callback.success(result)
    }

    override fun failure(exception: TwitterException) {
        logger.e("TweetUi", exception.message, exception)
        callback.failure(exception)
    }
}
