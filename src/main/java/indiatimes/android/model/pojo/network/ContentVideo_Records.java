/*
 * Holds one entry of a video feed's records list: two int ids, media and stat objects, a summary,
 * date data, and three fields with setters: videoDetail, category and thumbnail. equals, hashCode
 * and toString cover all nine fields, so calling a setter changes the entry's equality and hash.
 * An entry should therefore not be changed while it sits in a hash-based collection.
 */
package indiatimes.android.model.pojo.network;

import kotlin.jvm.internal.Intrinsics;

public final class ContentVideo_Records {

    private int content_id;
    private int category_id;
    private MediaIds media_ids;
    /**
     * content_stat, summary and date_data have no accessors here. Only equals, hashCode and
     * toString read them.
     */
    private ContentStat content_stat;
    private String summary;
    /**
     * videoDetail holds a ContentVideos. It can be replaced through setVideoDetail and takes part
     * in equals and hashCode.
     */
    private ContentVideos videoDetail;
    private ContentCategory category;
    private String thumbnail;
    private DateData date_data;

    public final int getContentId() {
        return this.content_id;
    }

    public final int getCategoryId() {
        return this.category_id;
    }

    public final MediaIds getMediaIds() {
        return this.media_ids;
    }

    /**
     * Replaces category only. category_id keeps its value, so the two may no longer match
     * afterwards.
     */
    public final void setCategory(ContentCategory contentCategory) {
        this.category = contentCategory;
    }

    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final ContentCategory getCategory() {
        return this.category;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final ContentVideos getVideoDetail() {
        return this.videoDetail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentVideo_Records)) {
            return false;
        }
        ContentVideo_Records contentVideoRecords = (ContentVideo_Records) obj;
        // The two ints are checked first, then each reference field through Intrinsics.areEqual,
        // which treats two nulls as equal. The method returns false at the first mismatch.
        if (this.content_id != contentVideoRecords.content_id) {
            return false;
        }
        if (this.category_id != contentVideoRecords.category_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_ids, contentVideoRecords.media_ids)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content_stat, contentVideoRecords.content_stat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, contentVideoRecords.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoDetail, contentVideoRecords.videoDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, contentVideoRecords.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, contentVideoRecords.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date_data, contentVideoRecords.date_data)) {
            return false;
        }
        return true;
    }

    /**
     * The parameter becomes this entry's videoDetail as given, and the entry's hash changes with
     * it.
     */
    public final void setVideoDetail(ContentVideos contentVideos) {
        this.videoDetail = contentVideos;
    }

    @Override
    public final int hashCode() {
        // Example: content_id 5 and category_id 2 give (5*31+2)*31 = 157*31 = 4867. With every
        // reference field null, each later step adds 0 and multiplies by 31.
        int result = ((this.content_id * 31) + this.category_id) * 31;
        MediaIds mediaIds = this.media_ids;
        result = (result + (mediaIds == null ? 0 : mediaIds.hashCode())) * 31;
        ContentStat contentStat = this.content_stat;
        result = (result + (contentStat == null ? 0 : contentStat.hashCode())) * 31;
        String summaryValue = this.summary;
        result = (result + (summaryValue == null ? 0 : summaryValue.hashCode())) * 31;
        ContentVideos contentVideos = this.videoDetail;
        result = (result + (contentVideos == null ? 0 : contentVideos.hashCode())) * 31;
        ContentCategory contentCategory = this.category;
        result = (result + (contentCategory == null ? 0 : contentCategory.hashCode())) * 31;
        String thumbnailValue = this.thumbnail;
        result = (result + (thumbnailValue == null ? 0 : thumbnailValue.hashCode())) * 31;
        DateData dateData = this.date_data;
        return result + (dateData == null ? 0 : dateData.hashCode());
    }

    @Override
    public final String toString() {
        // videoDetail and category print through their own toString.
        return "ContentVideo_Records(content_id=" + this.content_id + ", category_id=" + this.category_id + ", media_ids=" + this.media_ids + ", content_stat=" + this.content_stat + ", summary=" + this.summary + ", videoDetail=" + this.videoDetail + ", category=" + this.category + ", thumbnail=" + this.thumbnail + ", date_data=" + this.date_data + ')';
    }
}
