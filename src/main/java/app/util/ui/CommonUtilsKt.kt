/*
 * Shared helpers for views, resources, counts, URLs, intents and connectivity, all top-level
 * functions exposed to Java through the JvmName above. Density, screen size, drawables, colors and
 * most strings come from the application object's context rather than from the caller's. The count
 * formatters shorten large numbers with a metric suffix, and AppUtils lets Java callers reach the
 * string and language helpers as static methods.
 */
@file:JvmName("CommonUtilsKt")
package app.util.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.localstore.KeywordPrefStore2
import app.localstore.PrefKey
import common.CoroutineScopeFactory
import logging.Logger2
import com.ixvevel.indiatimes.R
import indiatimes.android.application.IndiaTimesApplication
import indiatimes.android.model.pojo.network.ContentUserData
import indiatimes.android.view.activity.SplashScreenActivity
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.ln
import kotlin.math.pow

/**
 * Gives every view referenced by the group the same listener, which receives the view that was
 * clicked.
 */
fun Group.setGroupClickListeners(listener: (View) -> Unit) {
    // Each id is looked up under the group's root view, and the !! throws if a referenced view is
    // missing there.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)!!.setOnClickListener { listener(it) }
    }
}

/**
 * Returns the unrounded pixel size, for callers that need fractions, using the application's
 * display density.
 */
@JvmName("floatDpToPxFloat")
fun Float.dpToPxFloat(): Float
    = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        IndiaTimesApplication.getAppContext().resources.displayMetrics
    )

/**
 * toInt truncates rather than rounds: 1.5dp at density 2.75 is 4.125 pixels and returns 4.
 */
@JvmName("floatDpToPx")
fun Float.dpToPx(): Int
    = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        IndiaTimesApplication.getAppContext().resources.displayMetrics
    ).toInt()

// The same conversions for the callers that pass the value: dpToPx(16f), dpToPx(142), 16.dpToPx()
// and dpToPxFloat(8f).
fun dpToPx(dp: Float): Int = dp.dpToPx()

/**
 * Widens the Int to Float so every overload ends in the same Float conversion.
 */
fun dpToPx(dp: Int): Int = dp.toFloat().dpToPx()

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = toFloat().dpToPx()

fun dpToPxFloat(dp: Float): Float = dp.dpToPxFloat()
/**
 * Builds a rounded rectangle filled with one color, with an optional outline; borderWidth is in
 * pixels, since setStroke takes pixels, and defaults to 3.
 */
fun createBorderedDrawable(
    fillColor: Int,
    strokeColor: Int,
    cornerRadius: Float,
    withBorder: Boolean = true,
    borderWidth: Int = 3
): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius
        setColor(fillColor)
        if (withBorder) {
            // With withBorder false no stroke is set, and strokeColor is ignored.
            setStroke(borderWidth, strokeColor)
        }
    }
}
/**
 * Reads the stored ContentUserData through the static KeywordPrefStore2.getObject under
 * PrefKey.CONTENT_USER_DATA.
 */
fun getContentUserData(prefHelper: KeywordPrefStore2): ContentUserData? {
    return KeywordPrefStore2.getObject(PrefKey.CONTENT_USER_DATA, ContentUserData::class.java)
}

/**
 * True only when that same stored object reads back as non-null.
 */
fun hasContentUserData(prefHelper: KeywordPrefStore2): Boolean {
    return KeywordPrefStore2.getObject(PrefKey.CONTENT_USER_DATA, ContentUserData::class.java) != null
}
/**
 * Width in pixels from the application's resources, not from a given window.
 */
fun getScreenWidth(): Int {
    val resources = IndiaTimesApplication.getAppInstance().resources
    return resources.displayMetrics.widthPixels
}

fun getScreenHeight(): Int {
    val resources = IndiaTimesApplication.getAppInstance().resources
    return resources.displayMetrics.heightPixels
}
// Counts of 1000 and above are shortened with a metric suffix, e.g. "1.5k"
fun formatViewCount(context: Context, views: Long): String {
    if (views <= 0) return context.getString(R.string.view).format(views)
    if (views < 1000) return context.getString(R.string.views).format(views)

    // The exponent is the floored base-1000 logarithm, and it picks the suffix letter at index exp
    // - 1; for 2,340,000 it is 2, giving 'M' and a value of 2.34.
    val exp = (ln(views.toDouble()) / ln(1000.0)).toInt()
    val suffix = "kMGTPE"[exp - 1]
    val displayValue = views / (1000.0.pow(exp.toDouble()))
    // The formatter is fixed to English, so the decimal separator is a dot whatever the device
    // locale.
    val formatted = NumberFormat.getInstance(Locale.ENGLISH).format(displayValue)
    return context.getString(R.string.views).format("$formatted$suffix")
}
fun formatMinRead(minutes: Long): String {
    return "$minutes min read"
}

fun formatShareCount(context: Context, shares: Long): String {
    if (shares <= 0) return context.getString(R.string.video_share).format(shares)
    if (shares < 1000) return context.getString(R.string.video_shares).format(shares)
    // Same scaling as formatViewCount: 1500 gives exponent 1, suffix 'k' and the text "1.5k".
    val exp = (ln(shares.toDouble()) / ln(1000.0)).toInt()
    val suffix = "kMGTPE"[exp - 1]
    val displayValue = shares / (1000.0.pow(exp.toDouble()))
    val formatted = NumberFormat.getInstance(Locale.ENGLISH).format(displayValue)
    return context.getString(R.string.video_shares).format("$formatted$suffix")
}
// Replaces the Chrome version in the user agent with a fixed one
fun WebView.fixChromeUserAgent() {
    var useragent = settings.userAgentString
    val pattern: Pattern = Pattern.compile("(?i)Chrome\\/\\d([^\\s]+)")
    try {
        val matcher: Matcher = pattern.matcher(useragent)
        if (matcher.find()) {
            val chromeMatcher: String = matcher.group(0)
            // String.replace swaps every occurrence of the matched text, not only the first.
            useragent = useragent.replace(chromeMatcher, "Chrome/46.0.2490.76")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The agent is logged before and after the assignment so both values can be compared.
    Logger2.debug("fixChromeUserAgent", settings.userAgentString)
    settings.userAgentString = useragent
    Logger2.debug("fixChromeUserAgent", "${settings.userAgentString}")
}
fun getDrawableCompat(drawableId: Int): Drawable? {
    return ContextCompat.getDrawable(IndiaTimesApplication.getAppContext(), drawableId)
}

fun getColorCompat(colorId: Int): Int {
    return ContextCompat.getColor(IndiaTimesApplication.getAppContext(), colorId)
}
/**
 * Opens the URI in the browser package set on the intent; FLAG_ACTIVITY_NEW_TASK is added only
 * when hasNewTask is true.
 */
fun openInChrome(activity: Activity, uri: Uri, hasNewTask: Boolean) {
    val intent: Intent = Intent(Intent.ACTION_VIEW).apply {
        if (hasNewTask) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        data = uri
        setPackage("com.android.chrome")
    }
    activity.startActivity(intent)
}
fun isNotBlank(text: String?): Boolean =
    !text.isNullOrBlank()
// Prefers the current activity's context so that its configuration applies
fun getAppString(resID: Int): String {
    return (IndiaTimesApplication.getAppInstance().activityRef?.get()?.baseContext
        ?: IndiaTimesApplication.getAppContext()).getString(resID)
}
fun Context.getContextString(resID: Int): String {
    return getString(resID)
}
/**
 * Null or blank input gives null. Only URLs with the fixed site prefix that lack "noheader" are
 * changed, with "?" or "&" chosen by whether a query already exists.
 */
fun appendNoHeaderParam(url: String?): String? {
    if (url.isNullOrBlank()) {
        return null
    }
    if (url.startsWith("https://www.newsreader.example") && !url.contains("noheader")) {
        return if (!url.contains("?")) {
            "${url}?noheader=true"
        } else {
            "${url}&noheader=true"
        }
    } else {
        return url
    }
}
/**
 * Tries the store app's market: URI first, and on ActivityNotFoundException opens the store's web
 * page instead; a null receiver does nothing.
 */
fun SplashScreenActivity?.openPlayStore() {
    try {
        this?.startActivity(Intent(Intent.ACTION_VIEW, ("market://details?id=com.example.newsreader").toUri()))
    } catch (_: ActivityNotFoundException) {
        this?.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                ("https://play.google.com/store/apps/details?id=com.example.newsreader").toUri()
            )
        )
    }
}
fun isActivityDestroyed(activity: Activity?): Boolean {
    // A null activity is treated as destroyed.
    return activity == null || activity.isDestroyed
}
/**
 * A null context reports no network.
 */
fun Context?.isNetworkAvailable(): Boolean {
    if (this == null) {
        return false
    }
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            // On Q and above only cellular, Wi-Fi or ethernet transports count; a null
            // capabilities result falls through to false.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
                    else -> return false
                }
            }
        }
        else -> {
            try {
                // Below Q the older activeNetworkInfo check is used, and any exception is logged
                // and treated as offline.
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    Logger2.tag("AndroidUtils")
                    Logger2.debug("Network is available : ${true}")
                    return true
                }
            } catch (e: Exception) {
                Logger2.tag("AndroidUtils")
                Logger2.debug("${e.message}")
            }
        }
    }
    return false
}

/** App strings and the device language, for the callers that reach them as AppUtils. */
object AppUtils {
    @JvmStatic
    fun getString(resID: Int): String = getAppString(resID)

    @JvmStatic
    fun getSystemLanguage(): String = CoroutineScopeFactory.getDeviceLanguage()
}
