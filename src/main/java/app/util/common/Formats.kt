/*
 * Both SimpleDateFormat objects are built on every call with Locale.ENGLISH, so month names stay
 * English on any device; for example, input pattern yyyy-MM-dd with output dd MMM yyyy turns the
 * month number into an English short month name.
 */
package app.util.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rewrites a date string from one pattern to another; a null or unparsable date gives an empty
 * string.
 */
fun formatDate(date: String?, inputPattern: String, outputPattern: String): String {
    if (date == null) return ""
    return try {
        // parse reads from the start of the string and may stop before its end, so text after a
        // full match is ignored rather than failing.
        val parsed = SimpleDateFormat(inputPattern, Locale.ENGLISH).parse(date) ?: return ""
        SimpleDateFormat(outputPattern, Locale.ENGLISH).format(parsed)
    } catch (e: ParseException) {
        ""
    }
}

/**
 * An embed's height as the iframe's height attribute: CSS pixels, which a WebView lays out as dp,
 * so the value is the embed's own height.
 */
fun Int.toHeight(): Int = this
