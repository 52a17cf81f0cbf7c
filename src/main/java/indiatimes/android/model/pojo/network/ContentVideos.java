/*
 * Holds one video's details: title, video_id, content_id, videoType, episode,
 * next_video_content_id and duration. Only title and duration have getters and there are no
 * setters, so the other five are read only by equals, hashCode and toString. equals compares all
 * seven fields, and hashCode combines them in the same order.
 */
package indiatimes.android.model.pojo.network;

import kotlin.jvm.internal.Intrinsics;

public final class ContentVideos {

    private String title;
    private String video_id;
    private int content_id;
    private String videoType;
    private int episode;
    /**
     * next_video_content_id is a String while content_id is an int, so equals compares it as text.
     */
    private String next_video_content_id;
    /**
     * duration is kept as a String and this class never parses it.
     */
    private String duration;

    public final String getDuration() {
        return this.duration;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentVideos)) {
            return false;
        }
        ContentVideos contentVideos = (ContentVideos) obj;
        if (!Intrinsics.areEqual(this.title, contentVideos.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video_id, contentVideos.video_id)) {
            return false;
        }
        if (this.content_id != contentVideos.content_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoType, contentVideos.videoType)) {
            return false;
        }
        if (this.episode != contentVideos.episode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.next_video_content_id, contentVideos.next_video_content_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, contentVideos.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String titleValue = this.title;
        // title starts the hash with no earlier sum, so a null title gives 0 before the first
        // multiply. content_id and episode are later added as their plain int values. Example:
        // every String null, content_id 1 and episode 0 give ((0*31+0)*31+1)*31*31 and so on, with
        // each null adding 0.
        int result = (titleValue == null ? 0 : titleValue.hashCode()) * 31;
        String videoId = this.video_id;
        result = (((result + (videoId == null ? 0 : videoId.hashCode())) * 31) + this.content_id) * 31;
        String videoTypeValue = this.videoType;
        result = (((result + (videoTypeValue == null ? 0 : videoTypeValue.hashCode())) * 31) + this.episode) * 31;
        String nextVideoContentId = this.next_video_content_id;
        result = (result + (nextVideoContentId == null ? 0 : nextVideoContentId.hashCode())) * 31;
        String durationValue = this.duration;
        return result + (durationValue == null ? 0 : durationValue.hashCode());
    }

    @Override
    public final String toString() {
        // Null fields print as the text null.
        return "ContentVideos(title=" + this.title + ", video_id=" + this.video_id + ", content_id=" + this.content_id + ", videoType=" + this.videoType + ", episode=" + this.episode + ", next_video_content_id=" + this.next_video_content_id + ", duration=" + this.duration + ')';
    }
}
