// Stand-in for the social network's client kit, data models (the kit is not served): a tweet and
// the media attached to it, with the fields the app reads.
package com.twitter.sdk.android.core.models

/** One tweet: its text and the media in its entities and extended entities. */
class Tweet(
    @JvmField val id: Long,
    @JvmField val text: String?,
    @JvmField val entities: TweetEntities?,
    @JvmField val extendedEntities: TweetEntities?
)

/** The media of a tweet. */
class TweetEntities(@JvmField val media: List<MediaEntity>?)

/** A photo, video or animated gif of a tweet; type says which. */
class MediaEntity(
    @JvmField val type: String?,
    @JvmField val mediaUrlHttps: String?,
    @JvmField val videoInfo: VideoInfo?
)

/** A video's playable variants. */
class VideoInfo(@JvmField val variants: List<Variant>) {
    /** One encoding of a video: its MIME type and address. */
    class Variant(@JvmField val contentType: String?, @JvmField val url: String?)
}
