/*
 * A grab bag of static helpers under one object. Image URLs are built by joining host, path and
 * query, and a record's image id is chosen from MediaIds by a flag. Many aliases forward to those
 * two operations with the same arguments, so every alias behaves exactly like its target. Password
 * and email checks, a Compose Updater.set forwarder and a padding forwarder serve Java callers.
 */
package image

import android.util.Patterns
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.network.MediaIds

/**
 * The image URLs of the app and the other helpers the screens reach under this one name.
 *
 * An image URL is the images host, the media path from the content API and the size query, e.g.
 * "https://images.example" + "/images/content/7-x.png" + "?" + "w=300&h=200&cc=1&q=100". The
 * callers name that operation build, buildUrl, buildPath or buildImageUrl, and name the lookup of a
 * record's image id in the response's media list parseId, toMediaId, getMediaId and so on: each
 * such name is the one operation below.
 */
object ImageUrlBuilder {

    /** The image URL for [path] (null when there is no path) at the size in [params]. */
    @JvmStatic
    fun build(host: String, path: String?, params: String): String? {
        // A null path gives null even with a valid host; an empty path still builds a URL.
        if (path == null) return null
        return "$host$path?$params"
    }

    /**
     * These aliases forward to build unchanged.
     */
    @JvmStatic fun buildUrl(host: String, path: String?, params: String) = build(host, path, params)
    @JvmStatic fun buildPath(host: String, path: String?, params: String) = build(host, path, params)
    @JvmStatic fun buildImageUrl(host: String, path: String?, params: String) = build(host, path, params)

    /**
     * The id of a record's image among the media of a response: the card thumbnail (the 20x14
     * crop) when [metaDataMediaId20x14] is set, otherwise the plain thumbnail.
     */
    @JvmStatic
    fun mediaId(metaDataMediaId20x14: Boolean, mediaIds: MediaIds): Int =
        if (metaDataMediaId20x14) mediaIds.cardThumbnailId else mediaIds.thumbnailId

    /**
     * All these aliases forward to mediaId unchanged.
     */
    @JvmStatic fun parseId(metaDataMediaId20x14: Boolean, mediaIds: MediaIds) = mediaId(metaDataMediaId20x14, mediaIds)
    @JvmStatic fun parseInt(metaDataMediaId20x14: Boolean, mediaIds: MediaIds) = mediaId(metaDataMediaId20x14, mediaIds)
    @JvmStatic fun resolveMediaId(metaDataMediaId20x14: Boolean, mediaIds: MediaIds) = mediaId(metaDataMediaId20x14, mediaIds)
    @JvmStatic fun resolveId(metaDataMediaId20x14: Boolean, mediaIds: MediaIds) = mediaId(metaDataMediaId20x14, mediaIds)
    @JvmStatic fun toMediaId(metaDataMediaId20x14: Boolean, mediaIds: MediaIds) = mediaId(metaDataMediaId20x14, mediaIds)
    @JvmStatic fun toId(metaDataMediaId20x14: Boolean, mediaIds: MediaIds) = mediaId(metaDataMediaId20x14, mediaIds)
    @JvmStatic fun getMediaId(metaDataMediaId20x14: Boolean, mediaIds: MediaIds) = mediaId(metaDataMediaId20x14, mediaIds)
    @JvmStatic fun firstOf(metaDataMediaId20x14: Boolean, mediaIds: MediaIds) = mediaId(metaDataMediaId20x14, mediaIds)
    @JvmStatic fun firstMediaId(metaDataMediaId20x14: Boolean, mediaIds: MediaIds) = mediaId(metaDataMediaId20x14, mediaIds)
    @JvmStatic fun formatId(metaDataMediaId20x14: Boolean, mediaIds: MediaIds) = mediaId(metaDataMediaId20x14, mediaIds)

    /**
     * Checks a password typed on the sign-up and new-password forms: 0 when there is one,
     * otherwise the string resource of the message to show.
     */
    @JvmStatic
    fun validatePassword(password: String?): Int =
        if (password.isNullOrBlank()) R.string.password_required else 0

    /**
     * Alias of validatePassword.
     */
    @JvmStatic fun validate(password: String?) = validatePassword(password)

    /**
     * Null is rejected before matching; otherwise the whole string must match
     * Patterns.EMAIL_ADDRESS, so text with surrounding spaces fails.
     */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Updater.set of the Compose runtime, in a form that Java code can call. */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: (T, V) -> Unit) {
        // Compose runs block on the node only when it is first created or when value differs from
        // the one remembered.
        Updater<T>(composer).set(value, block)
    }

    /**
     * Modifier.padding(start, top, end, bottom) of Compose foundation, in a form that Java code can
     * call. [defaults] marks the sides left at their default (the callers pass 0 for those).
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
