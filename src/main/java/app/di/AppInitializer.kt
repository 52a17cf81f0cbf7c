/*
 * Runs start-up work for the app. It starts the ads SDK, then launches a background coroutine that
 * registers the tracking integrations, sets up the TwitterManager singleton and loads a bundled
 * quote list. Finally, on Android O and later, it creates the default notification channel. The
 * channel setup does not wait for the coroutine, so initialize() returns before the coroutine's
 * singletons are set. Each singleton is checked before it is stored in its static instance field.
 */
package app.di

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import logging.Logger2
import bf.TrackingSetup
import app.util.ui.AppUtils
import app.util.ui.QuoteParser
import app.util.ui.QuotesCache
import com.google.android.gms.ads.MobileAds
import com.ixvevel.colombia.dmp.android.DmpManager
import com.ixvevel.indiatimes.R
import `in`.til.sdk.android.identity.sso.SSOIntegration
import indiatimes.android.application.IndiaTimesApplication
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dmp.DmpProvider
import org.json.JSONException
import org.json.JSONObject
import app.init.TrackerHub as IntegrationManager
import app.tracking.DmpSdk
import ve.TwitterClient
import ve.TwitterKeys
import ve.TwitterManager
import ve.TwitterNetworkConfig

class AppInitializer() {
    /**
     * Every step reads the application instance through AppAccessor, so it must already be
     * available when this runs.
     */
    fun initialize() {
        // Starts the ads SDK and reports completion to AdsInitListener.
        MobileAds.initialize(
            IndiaTimesApplication.AppAccessor.getInstance(), AdsInitListener()
        )
        GlobalScope.launch {
            // Dispatchers.Default moves the work off the calling thread, and GlobalScope ties its
            // lifetime to the process rather than to any screen.
            withContext(Dispatchers.Default) {
                val context = IndiaTimesApplication.AppAccessor.getInstance()
                // Both SDK modules are switched on through their "enabled" flag
                val config = HashMap<String, HashMap<String, String>>()
                val dmpConfig = HashMap<String, String>()
                dmpConfig["enabled"] = "true"
                config["tildmp"] = dmpConfig
                val ssoConfig = HashMap<String, String>()
                ssoConfig["enabled"] = "true"
                config["nsso"] = ssoConfig
                // A null application context throws inside the coroutine, so none of the later
                // steps in it run.
                val application = context.applicationContext as Application?
                    ?: throw IllegalArgumentException("Application context must not be null.")
                // The DMP and SSO factories are passed to the integration manager together with
                // the config map.
                val factories = ArrayList<DmpSdk.DmpSdkFactory>()
                factories.add(DmpProvider.factory)
                val ssoFactory = SSOIntegration.FACTORY
                    ?: throw IllegalArgumentException("Factory must not be null.")
                factories.add(ssoFactory)
                val integrations = ArrayList<DmpSdk.DmpSdkFactory>(factories.size + 1)
                integrations.addAll(factories)
                val manager = IntegrationManager(
                    application, Executors.newSingleThreadExecutor(), config, integrations
                )
                // The integration manager may only be set up once per process
                synchronized(IntegrationManager::class.java) {
                    // The check and the assignment share the class lock, so only one run can set
                    // the instance. A later or concurrent run throws IllegalStateException, which
                    // aborts the rest of its coroutine.
                    if (IntegrationManager.instance != null) {
                        throw IllegalStateException("Singleton instance already exists.")
                    }
                    IntegrationManager.instance = manager
                }
                DmpManager.disablePersona(context)
                // The client is built even when a TwitterManager already exists, but only the
                // first one is kept.
                val twitterConfig = TwitterClient(
                    IndiaTimesApplication.AppAccessor.getInstance().applicationContext,
                    TwitterNetworkConfig(0),
                    TwitterKeys(
                        AppUtils.getString(R.string.twitter_consumer_key),
                        AppUtils.getString(R.string.twitter_consumer_secret)
                    ),
                    false
                )
                // Unlike the integration manager, a second run leaves the existing TwitterManager
                // in place instead of throwing.
                synchronized(TwitterManager::class.java) {
                    if (TwitterManager.instance == null) {
                        TwitterManager.instance = TwitterManager(twitterConfig)
                    }
                }
                TrackingSetup.init()
                val quotesContext = IndiaTimesApplication.AppAccessor.getInstance()
                // Load the bundled quotes only once
                if (QuotesCache.instance == null) {
                    var quotesCache: QuotesCache? = null
                    // Reads the asset into a byte array and decodes it as UTF-8; an IOException is
                    // printed and gives null.
                    val jsonString: String? = try {
                        val stream = quotesContext.assets.open("quotes_list.json")
                        val bytes = ByteArray(stream.available())
                        stream.read(bytes)
                        stream.close()
                        val charset = Charset.forName("UTF-8")
                        String(bytes, charset)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                    // Any parse failure, including a null string from the read step, is caught and
                    // leaves json null.
                    val json: JSONObject? = try {
                        JSONObject(jsonString)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // Each category key is read on its own, and a missing key passes null to
                    // QuoteParser.parse, so one absent category does not stop the others.
                    if (json != null) {
                        val healthArray = try { json.getJSONArray("health") } catch (e: JSONException) { null }
                        val health = QuoteParser.parse(healthArray)
                        val loveArray = try { json.getJSONArray("love_relationship") } catch (e: JSONException) { null }
                        val love = QuoteParser.parse(loveArray)
                        val entertainmentArray = try { json.getJSONArray("entertainment") } catch (e: JSONException) { null }
                        val entertainment = QuoteParser.parse(entertainmentArray)
                        val beautyArray = try { json.getJSONArray("beauty") } catch (e: JSONException) { null }
                        val beauty = QuoteParser.parse(beautyArray)
                        val travelArray = try { json.getJSONArray("travel") } catch (e: JSONException) { null }
                        val travel = QuoteParser.parse(travelArray)
                        val foodArray = try { json.getJSONArray("food") } catch (e: JSONException) { null }
                        val food = QuoteParser.parse(foodArray)
                        val defaultArray = try { json.getJSONArray("default") } catch (e: JSONException) { null }
                        val defaults = QuoteParser.parse(defaultArray)
                        // The constructor takes entertainment before love, which is not the order
                        // the keys are read, so match its parameter order when adding a category.
                        quotesCache = QuotesCache(health, entertainment, love, travel, food, beauty, defaults)
                    }
                    // This is set even when loading failed, so a failed load stores null and the
                    // null check above lets a later call try again.
                    QuotesCache.instance = quotesCache
                }
            }
        }
        // This runs on the calling thread right after the coroutine is launched, and
        // NotificationChannel exists only from API 26.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val name = IndiaTimesApplication.AppAccessor.getInstance()
                .getString(R.string.notification_channel_default)
            Logger2.tag("AppInitializer")
            Logger2.log(name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The channel name string serves as both the channel id and its display name, so the
            // id follows that resource's value.
            val mChannel = NotificationChannel(name, name, importance)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.setShowBadge(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager =
                IndiaTimesApplication.AppAccessor.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not add a duplicate, so repeated
            // calls are harmless.
            notificationManager.createNotificationChannel(mChannel)
        }
    }
}
