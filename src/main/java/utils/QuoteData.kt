package utils

/**
 * A quote shown in a story or video page: its text, its author and its style (1 draws it in the
 * video page's colours). The detail adapter also names it ReviewItem.
 */
class QuoteData(@JvmField val text: String?, @JvmField val author: String?, @JvmField val type: Int)
