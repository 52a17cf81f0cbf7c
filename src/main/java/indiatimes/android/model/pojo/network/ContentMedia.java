/*
 * Media attached to content: id, path, type, title, alt text, credits and a MediaMetadata object.
 * Equality and hashing cover all seven fields and accept null in every reference field. The path
 * is the one mutable field, set through setMediaPath and read through both getMediaPath and
 * getUrl.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentMedia implements Serializable {
    public static final int $stable = 8;
    private String credits;
    private int id;
    private String media_alt;
    private MediaMetadata media_metadata;
    private String media_path;
    private String media_title;
    private String media_type;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContentMedia(credits=");
        builder.append(this.credits);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", media_alt=");
        builder.append(this.media_alt);
        builder.append(", media_metadata=");
        builder.append(this.media_metadata);
        builder.append(", media_path=");
        builder.append(this.media_path);
        builder.append(", media_title=");
        builder.append(this.media_title);
        builder.append(", media_type=");
        return builder.append(this.media_type).append(')').toString();
    }

    public final String getCredits() {
        return this.credits;
    }

    /**
     * Defaults to 0 when never assigned.
     */
    public final int getId() {
        return this.id;
    }

    /**
     * May be null, and the nested metadata's own equals and hashCode feed into this object's.
     */
    public final MediaMetadata getMediaMetadata() {
        return this.media_metadata;
    }

    public final String getMediaPath() {
        return this.media_path;
    }

    /**
     * media_path takes part in equals and hashCode, so changing it on an object already stored as
     * a HashMap key or in a HashSet leaves it in the wrong bucket.
     */
    public final void setMediaPath(String mediaPath) {
        this.media_path = mediaPath;
    }

    /** The media path under the name the video and author screens read it by. */
    public final String getUrl() {
        return this.media_path;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentMedia)) {
            return false;
        }
        ContentMedia contentMedia = (ContentMedia) obj;
        // Fields are compared in declaration order, id by value and the rest with the null-safe
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.credits, contentMedia.credits)) {
            return false;
        }
        if (this.id != contentMedia.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_alt, contentMedia.media_alt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_metadata, contentMedia.media_metadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_path, contentMedia.media_path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_title, contentMedia.media_title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_type, contentMedia.media_type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String credits = this.credits;
        int mediaTypeHash = 0;
        // Each field is folded with multiplier 31, and nulls count as 0. Example: with every
        // reference field null and id = 7, the id is multiplied by 31 five times, giving
        // 7*28629151 = 200404057.
        int hashCode = (((credits == null ? 0 : credits.hashCode()) * 31) + this.id) * 31;
        String mediaAlt = this.media_alt;
        int hashCode2 = (hashCode + (mediaAlt == null ? 0 : mediaAlt.hashCode())) * 31;
        MediaMetadata mediaMetadata = this.media_metadata;
        int hashCode3 = (hashCode2 + (mediaMetadata == null ? 0 : mediaMetadata.hashCode())) * 31;
        String mediaPath = this.media_path;
        int hashCode4 = (hashCode3 + (mediaPath == null ? 0 : mediaPath.hashCode())) * 31;
        String mediaTitle = this.media_title;
        int hashCode5 = (hashCode4 + (mediaTitle == null ? 0 : mediaTitle.hashCode())) * 31;
        String mediaType = this.media_type;
        if (mediaType != null) {
            mediaTypeHash = mediaType.hashCode();
        }
        return hashCode5 + mediaTypeHash;
    }
}
