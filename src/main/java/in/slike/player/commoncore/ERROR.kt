/*
 * The error category sent with a media error code, lowercased by Communicate.
 */
package `in`.slike.player.commoncore

/**
 * The kind of a player error reported with a media journey code: one of the media itself, or any
 * other (network, container, authorisation).
 */
enum class ERROR {
    MEDIA,
    OTHER
}
