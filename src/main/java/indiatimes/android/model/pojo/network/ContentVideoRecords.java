/*
 * Models one video content item, Serializable and exposed through ContentInterface, with fields
 * for ids, text, nested stat, media, author and category objects, and counts. Twelve setters
 * change a subset of the fields afterwards: author, category, contentVideo, thumbnail, slug,
 * headline1, media_path, videoNameManual, the bookmark and follow flags, bookMarkCount and
 * shareUrl. equals, hashCode and toString cover all 33 fields, including the ones those setters
 * change, so any setter call changes this object's equality and hash. An instance kept in a
 * HashSet or used as a HashMap key may no longer be found after such a call.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentVideoRecords implements Serializable, ContentInterface {

    /**
     * id and content_id are separate ints, and equals and hashCode check both. getId and getId2
     * both return id.
     */
    private int id;
    private int content_id;
    private String name;
    private String description;
    /**
     * app_webview is an int, not a boolean. This class only compares, hashes and prints it as a
     * number.
     */
    private int app_webview;
    private String slug;
    private String headline;
    private String headline1;
    private String summary;
    /**
     * summary, date_data, flags, photo_credit and isLoader have no accessors here. Only equals,
     * hashCode and toString read them.
     */
    private DateData date_data;
    private String guid;
    private int category_id;
    /**
     * author_ids is compared with the List's own equals, so the same ids in a different order make
     * two records unequal.
     */
    private List<Integer> author_ids;
    private MediaIds media_ids;
    private ContentStat content_stat;
    private Flags flags;
    private ContentType content_type;
    private String photo_credit;
    private int video_count;
    private int media_id;
    private String media_path;
    /**
     * video_data nests a whole ContentVideoData, so equals, hashCode and toString of a record
     * recurse into that feed's lists and map. It is a separate field from contentVideo below.
     */
    private ContentVideoData video_data;
    private ContentVideos contentVideo;
    private ContentAuthor author;
    private String thumbnail;
    private ContentCategory category;
    private String videoNameManual;
    /**
     * The bookmark flag and bookMarkCount are independent fields, and no method here keeps them in
     * step.
     */
    private boolean isBookMaark;
    private boolean isFollowed;
    /**
     * Both counters are longs, so hashCode folds each into an int instead of adding it directly.
     */
    private long commentsCount;
    private long bookMarkCount;
    private String shareUrl;
    private boolean isLoader;

    public final MediaIds getMediaIds() {
        return this.media_ids;
    }

    public final String getMediaPath() {
        return this.media_path;
    }

    public final ContentStat getContentStat() {
        return this.content_stat;
    }

    @Override
    public final ContentType getContentType() {
        return this.content_type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getHeadline1() {
        return this.headline1;
    }

    public final String getGuid() {
        return this.guid;
    }

    public final ContentVideos getContentVideo() {
        return this.contentVideo;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final int getCategoryId() {
        return this.category_id;
    }

    public final int getMediaId() {
        return this.media_id;
    }

    public final int getVideoCount() {
        return this.video_count;
    }

    public final ContentCategory getCategory() {
        return this.category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentVideoRecords)) {
            return false;
        }
        ContentVideoRecords contentVideoRecords = (ContentVideoRecords) obj;
        // Fields are checked in declaration order and the method returns false at the first
        // difference. Reference fields go through Intrinsics.areEqual, which treats two nulls as
        // equal and otherwise calls equals on this object's value, so a null field only matches
        // another null.
        if (this.id != contentVideoRecords.id) {
            return false;
        }
        if (this.content_id != contentVideoRecords.content_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, contentVideoRecords.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, contentVideoRecords.description)) {
            return false;
        }
        if (this.app_webview != contentVideoRecords.app_webview) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, contentVideoRecords.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline, contentVideoRecords.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline1, contentVideoRecords.headline1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, contentVideoRecords.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date_data, contentVideoRecords.date_data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guid, contentVideoRecords.guid)) {
            return false;
        }
        if (this.category_id != contentVideoRecords.category_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author_ids, contentVideoRecords.author_ids)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_ids, contentVideoRecords.media_ids)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content_stat, contentVideoRecords.content_stat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flags, contentVideoRecords.flags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content_type, contentVideoRecords.content_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo_credit, contentVideoRecords.photo_credit)) {
            return false;
        }
        if (this.video_count != contentVideoRecords.video_count) {
            return false;
        }
        if (this.media_id != contentVideoRecords.media_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_path, contentVideoRecords.media_path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video_data, contentVideoRecords.video_data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentVideo, contentVideoRecords.contentVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, contentVideoRecords.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, contentVideoRecords.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, contentVideoRecords.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoNameManual, contentVideoRecords.videoNameManual)) {
            return false;
        }
        if (this.isBookMaark != contentVideoRecords.isBookMaark) {
            return false;
        }
        if (this.isFollowed != contentVideoRecords.isFollowed) {
            return false;
        }
        if (this.commentsCount != contentVideoRecords.commentsCount) {
            return false;
        }
        if (this.bookMarkCount != contentVideoRecords.bookMarkCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareUrl, contentVideoRecords.shareUrl)) {
            return false;
        }
        if (this.isLoader != contentVideoRecords.isLoader) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is added and the running sum multiplied by 31 before the next field, with
        // null references adding 0, in the same order equals checks them. Example: id 2 and
        // content_id 3 give (2*31+3)*31 = 65*31 = 2015 before name is added. Sums wrap silently on
        // int overflow; the result is still the same for equal records.
        int result = ((this.id * 31) + this.content_id) * 31;
        String nameValue = this.name;
        result = (result + (nameValue == null ? 0 : nameValue.hashCode())) * 31;
        String descriptionValue = this.description;
        // app_webview is added as its plain int value between description and slug.
        result = (((result + (descriptionValue == null ? 0 : descriptionValue.hashCode())) * 31) + this.app_webview) * 31;
        String slugValue = this.slug;
        result = (result + (slugValue == null ? 0 : slugValue.hashCode())) * 31;
        String headlineValue = this.headline;
        result = (result + (headlineValue == null ? 0 : headlineValue.hashCode())) * 31;
        String headline1Value = this.headline1;
        result = (result + (headline1Value == null ? 0 : headline1Value.hashCode())) * 31;
        String summaryValue = this.summary;
        result = (result + (summaryValue == null ? 0 : summaryValue.hashCode())) * 31;
        DateData dateData = this.date_data;
        result = (result + (dateData == null ? 0 : dateData.hashCode())) * 31;
        String guidValue = this.guid;
        result = (((result + (guidValue == null ? 0 : guidValue.hashCode())) * 31) + this.category_id) * 31;
        List<Integer> authorIds = this.author_ids;
        result = (result + (authorIds == null ? 0 : authorIds.hashCode())) * 31;
        MediaIds mediaIds = this.media_ids;
        result = (result + (mediaIds == null ? 0 : mediaIds.hashCode())) * 31;
        ContentStat contentStat = this.content_stat;
        result = (result + (contentStat == null ? 0 : contentStat.hashCode())) * 31;
        Flags flagsValue = this.flags;
        result = (result + (flagsValue == null ? 0 : flagsValue.hashCode())) * 31;
        ContentType contentType = this.content_type;
        result = (result + (contentType == null ? 0 : contentType.hashCode())) * 31;
        String photoCredit = this.photo_credit;
        // photo_credit, video_count and media_id are folded in together, with one multiply by 31
        // after each.
        result = (((((result + (photoCredit == null ? 0 : photoCredit.hashCode())) * 31) + this.video_count) * 31) + this.media_id) * 31;
        String mediaPath = this.media_path;
        result = (result + (mediaPath == null ? 0 : mediaPath.hashCode())) * 31;
        ContentVideoData videoData = this.video_data;
        result = (result + (videoData == null ? 0 : videoData.hashCode())) * 31;
        ContentVideos contentVideos = this.contentVideo;
        result = (result + (contentVideos == null ? 0 : contentVideos.hashCode())) * 31;
        ContentAuthor contentAuthor = this.author;
        result = (result + (contentAuthor == null ? 0 : contentAuthor.hashCode())) * 31;
        String thumbnailValue = this.thumbnail;
        result = (result + (thumbnailValue == null ? 0 : thumbnailValue.hashCode())) * 31;
        ContentCategory contentCategory = this.category;
        result = (result + (contentCategory == null ? 0 : contentCategory.hashCode())) * 31;
        String videoName = this.videoNameManual;
        result = (result + (videoName == null ? 0 : videoName.hashCode())) * 31;
        // Booleans add 1 for true and 0 for false.
        result = (result + (this.isBookMaark ? 1 : 0)) * 31;
        result = (result + (this.isFollowed ? 1 : 0)) * 31;
        long comments = this.commentsCount;
        long bookMarks = this.bookMarkCount;
        // Each long is reduced by XOR of its high and low 32 bits, which gives the same value as
        // Long.hashCode. Example: commentsCount 5 gives 5. commentsCount -1 has both halves all
        // ones, so the XOR cancels to 0.
        result = (result + (int) (comments ^ (comments >>> 32))) * 31;
        result = (result + (int) (bookMarks ^ (bookMarks >>> 32))) * 31;
        String shareUrlValue = this.shareUrl;
        result = (result + (shareUrlValue == null ? 0 : shareUrlValue.hashCode())) * 31;
        return result + (this.isLoader ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints every field, nested objects through their own toString. With video_data set, the
        // string therefore contains the whole nested feed.
        return "ContentVideoRecords(id=" + this.id + ", content_id=" + this.content_id + ", name=" + this.name + ", description=" + this.description + ", app_webview=" + this.app_webview + ", slug=" + this.slug + ", headline=" + this.headline + ", headline1=" + this.headline1 + ", summary=" + this.summary + ", date_data=" + this.date_data + ", guid=" + this.guid + ", category_id=" + this.category_id + ", author_ids=" + this.author_ids + ", media_ids=" + this.media_ids + ", content_stat=" + this.content_stat + ", flags=" + this.flags + ", content_type=" + this.content_type + ", photo_credit=" + this.photo_credit + ", video_count=" + this.video_count + ", media_id=" + this.media_id + ", media_path=" + this.media_path + ", video_data=" + this.video_data + ", contentVideo=" + this.contentVideo + ", author=" + this.author + ", thumbnail=" + this.thumbnail + ", category=" + this.category + ", videoNameManual=" + this.videoNameManual + ", isBookMaark=" + this.isBookMaark + ", isFollowed=" + this.isFollowed + ", commentsCount=" + this.commentsCount + ", bookMarkCount=" + this.bookMarkCount + ", shareUrl=" + this.shareUrl + ", isLoader=" + this.isLoader + ')';
    }

    public final int getAppWebview() {
        return this.app_webview;
    }

    public final ContentAuthor getAuthor() {
        return this.author;
    }

    public final int getContentId() {
        return this.content_id;
    }

    public final List<Integer> getAuthorIds() {
        return this.author_ids;
    }

    public final long getBookMarkCount() {
        return this.bookMarkCount;
    }

    public final String getShareUrl() {
        return this.shareUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final int getId() {
        return this.id;
    }

    /** The id under the second name the loaders read it by. */
    public final int getId2() {
        return this.id;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final ContentVideoData getVideoData() {
        return this.video_data;
    }

    public final boolean isBookMaark() {
        return this.isBookMaark;
    }

    public final boolean isFollowed() {
        return this.isFollowed;
    }

    public final void setAuthor(ContentAuthor author) {
        this.author = author;
    }

    /**
     * Changes only the flag. bookMarkCount is left as it is, so a caller that wants the count to
     * follow must also call setBookMarkCount.
     */
    public final void setBookMaark(boolean isBookMaark) {
        this.isBookMaark = isBookMaark;
    }

    public final void setBookMarkCount(long bookMarkCount) {
        this.bookMarkCount = bookMarkCount;
    }

    /**
     * Replaces the category object only. category_id keeps its old value, so after this call the
     * two can describe different categories.
     */
    public final void setCategory(ContentCategory category) {
        this.category = category;
    }

    /**
     * Replaces the nested ContentVideos. video_data, a different object, is not touched.
     */
    public final void setContentVideo(ContentVideos contentVideo) {
        this.contentVideo = contentVideo;
    }

    public final void setFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public final void setHeadline1(String headline1) {
        this.headline1 = headline1;
    }

    /**
     * Writes media_path, the field getMediaPath reads, though the parameter is named differently
     * from the field.
     */
    public final void setMediaPath(String mediaPath) {
        this.media_path = mediaPath;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * The new value is also what equals, hashCode and toString see from then on.
     */
    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * videoNameManual is kept apart from name, and getName still returns name unchanged.
     */
    public final void setVideoNameManual(String videoNameManual) {
        this.videoNameManual = videoNameManual;
    }

    public final String getVideoNameManual() {
        return this.videoNameManual;
    }

    /**
     * It writes the same shareUrl field that getTitle, equals, hashCode and
     * toString read.
     */
    public final void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    // The ContentInterface accessors read the same fields as in Content: the share URL, guid and category.
    @Override
    public final String getTitle() {
        return this.shareUrl;
    }

    @Override
    public final String getImage() {
        return this.guid;
    }

    @Override
    public final ContentCategory getContentCategory() {
        // Returns the same category object that setCategory replaces, so a later setCategory call
        // is visible here.
        return this.category;
    }
}
