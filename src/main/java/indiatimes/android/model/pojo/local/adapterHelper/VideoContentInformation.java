/*
 * Mutable video item that implements ContentInterface, filled through setters and read through
 * getters and the interface accessors. The interface reads come from category, content_id,
 * shareUrl, headline1 and guid, with the video-specific fields stored beside them. No equals or
 * hashCode is defined, so instances compare by identity.
 */
package indiatimes.android.model.pojo.local.adapterHelper;

import indiatimes.android.model.pojo.network.ContentCategory;
import indiatimes.android.model.pojo.network.ContentInterface;
import indiatimes.android.model.pojo.network.ContentType;

public final class VideoContentInformation implements ContentInterface {
    public static final int $stable = 8;
    private ContentCategory category;
    private String contentOwnerImage;

    /**
     * Neither field has a setter in this class, so on a new instance getId returns 0 and
     * getContentType returns null.
     */
    private int content_id;
    private ContentType content_type;

    private String duration;
    private String guid;

    private String headline1;

    private boolean isBookMarked;
    private String shareUrl;
    private String videoId;
    private String videoTitle;
    private String videoType;

    @Override
    public final ContentCategory getContentCategory() {
        return this.category;
    }

    @Override
    public final int getId() {
        return this.content_id;
    }

    /**
     * The title accessor reads shareUrl, the field setSlug writes, so setSlug changes what
     * getTitle returns.
     */
    @Override
    public final String getTitle() {
        return this.shareUrl;
    }

    @Override
    public final void setSlug(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public final ContentType getContentType() {
        return this.content_type;
    }

    /**
     * The slug accessor reads headline1, which no setter in this class assigns.
     */
    @Override
    public final String getSlug() {
        return this.headline1;
    }

    /**
     * The image accessor is backed by guid, so setGuid also changes what getImage returns.
     */
    @Override
    public final String getImage() {
        return this.guid;
    }

    public final String getVideoTitle() {
        return this.videoTitle;
    }

    /**
     * A plain flag that is false on a new instance and changes only through setBookMarked.
     */
    public final boolean isBookMarked() {
        return this.isBookMarked;
    }

    public final void setBookMarked(boolean isBookMarked) {
        this.isBookMarked = isBookMarked;
    }

    public final void setCategory(ContentCategory category) {
        this.category = category;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setGuid(String guid) {
        this.guid = guid;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public final void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public final void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    /** The getters that give the setters above their Kotlin property form. */
    public final ContentCategory getCategory() {
        return this.category;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getGuid() {
        return this.guid;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final String getVideoType() {
        return this.videoType;
    }
}
