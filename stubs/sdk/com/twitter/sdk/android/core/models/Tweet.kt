// Stand-in for the social network kit's tweet model (the kit is not served by any registry).
package com.twitter.sdk.android.core.models

/** A tweet, by its id. */
class Tweet(@JvmField val id: Long)
