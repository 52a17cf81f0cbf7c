/*
 * Holds JourneyApi's URL query values; an empty key or value omits that pair.
 */
package `in`.slike.player.commoncore

data class JourneyData(
    var adt: String,
    val lts: String,
    val ss: String,
    val apiKey: String,
    val mediaId: String,
    var jCode: Int,
    var key: String = "",
    var value: String = "",
)
