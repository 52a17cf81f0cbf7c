/*
 * Returns a new ArrayList on each call that callers may change freely; each element goes through
 * getString, so it comes back as text.
 */
package app.util.ui

import org.json.JSONArray

/** Reads one category of assets/quotes_list.json: an array of quote texts. */
object QuoteParser {
    /** The quotes of the array in order; a missing category (null) gives none. */
    @JvmStatic
    fun parse(array: JSONArray?): List<String> {
        val quotes = ArrayList<String>()
        if (array != null) {
            for (i in 0 until array.length()) {
                quotes.add(array.getString(i))
            }
        }
        return quotes
    }
}
