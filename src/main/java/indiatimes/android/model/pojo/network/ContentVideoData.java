/*
 * Holds one video feed response: a list of ContentVideo_Records, a map from Integer keys to
 * ContentVideos, lists of categories and media, and a DateData. There are getters for four of the
 * fields and no setters. equals compares all five fields through Intrinsics.areEqual, so two nulls
 * in the same field count as equal.
 */
package indiatimes.android.model.pojo.network;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentVideoData {

    private List<ContentVideo_Records> records;
    /**
     * Keys are boxed Integers, so a lookup must pass an Integer or an autoboxed int. The map's own
     * equals and hashCode feed those of this class.
     */
    private HashMap<Integer, ContentVideos> videos;
    private List<ContentCategory> categories;
    private List<ContentMedia> media;
    private DateData date_data;

    public final List<ContentCategory> getCategories() {
        return this.categories;
    }

    public final List<ContentMedia> getMedia() {
        return this.media;
    }

    public final List<ContentVideo_Records> getRecords() {
        return this.records;
    }

    public final HashMap<Integer, ContentVideos> getVideos() {
        return this.videos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentVideoData)) {
            return false;
        }
        ContentVideoData contentVideoData = (ContentVideoData) obj;
        if (Intrinsics.areEqual(this.records, contentVideoData.records) && Intrinsics.areEqual(this.videos, contentVideoData.videos) && Intrinsics.areEqual(this.categories, contentVideoData.categories) && Intrinsics.areEqual(this.media, contentVideoData.media) && Intrinsics.areEqual(this.date_data, contentVideoData.date_data)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return "ContentVideoData(records=" + this.records + ", videos=" + this.videos + ", categories=" + this.categories + ", media=" + this.media + ", date_data=" + this.date_data + ')';
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on records, videos and categories, so those three must be
        // non-null here. media and date_data add 0 when null. Each step multiplies by 31 before
        // the next field is added, so the field order changes the result.
        int result = this.records.hashCode() * 31;
        result = (result + this.videos.hashCode()) * 31;
        result = (result + this.categories.hashCode()) * 31;
        List<ContentMedia> mediaList = this.media;
        result = (result + (mediaList == null ? 0 : mediaList.hashCode())) * 31;
        DateData dateData = this.date_data;
        return result + (dateData == null ? 0 : dateData.hashCode());
    }
}
