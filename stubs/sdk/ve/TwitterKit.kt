// Stand-in for the social network's client kit (the kit is not served). It keeps the
// configuration the app builds at start and the one kit instance made from it; it makes no
// network call, and this build has no API key for it.
package ve

import android.content.Context

/** The kit's network setting, kept as the app gives it. */
class TwitterNetworkConfig(val value: Int)

/** The app's consumer key and secret for the social network's API (empty in this build). */
class TwitterKeys(val consumerKey: String, val consumerSecret: String)

/** The kit's configuration: the application context, network setting, keys and debug flag. */
class TwitterClient(
    val context: Context,
    val networkConfig: TwitterNetworkConfig,
    val keys: TwitterKeys,
    val debug: Boolean
)

/** The kit, made once per process from a TwitterClient and kept in instance. */
class TwitterManager(val client: TwitterClient) {
    companion object {
        var instance: TwitterManager? = null
    }
}
