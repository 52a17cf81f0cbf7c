/*
 * @JvmStatic forwarders to top-level helpers, so Java calls CommonUtils methods without going
 * through INSTANCE; formatYearWithText multiplies seconds by 1000 and formats in the device's
 * default time zone.
 */
package app.util.ui

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date, text and network helpers that the story page reaches under the name CommonUtils. */
object CommonUtils {
    /** A publish time in seconds as a date with the month in words, e.g. "Mar 05, 2021". */
    @JvmStatic
    fun formatYearWithText(timestamp: Long): String =
        SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(Date(timestamp * 1000L))

    @JvmStatic
    fun getString(resID: Int): String = getAppString(resID)

    @JvmStatic
    fun getTextWithRespectToMinute(context: Context, minutes: Long): String = formatMinRead(minutes)

    /**
     * The nullable context goes straight to the isNetworkAvailable extension, which decides what a
     * null context means.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = context.isNetworkAvailable()
}
