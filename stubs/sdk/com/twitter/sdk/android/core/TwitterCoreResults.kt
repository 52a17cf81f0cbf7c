// Stand-in for the social network's client kit, core part (the kit is not served): the result,
// error and callback types through which a tweet load reports back. Nothing here loads anything.
package com.twitter.sdk.android.core

/** A finished load: the loaded object. */
class Result<T>(@JvmField val data: T)

/** A failed load. */
class TwitterException(message: String?) : RuntimeException(message)

/** Told how a load ended. */
abstract class Callback<T> {
    abstract fun success(result: Result<T>)

    abstract fun failure(exception: TwitterException)
}
