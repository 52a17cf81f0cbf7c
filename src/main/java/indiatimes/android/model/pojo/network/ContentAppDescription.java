/*
 * Model for one typed block of content: text, type and media type, several image and thumbnail
 * URLs, credit and source, tweet and video ids, and width and height. Gson reads media_type from
 * the JSON key media-type through the SerializedName annotation. text and url have setters, so
 * they can be rewritten after parsing, and the other fields have none. Equals, hashCode and
 * toString cover all fifteen fields in one shared order.
 */
package indiatimes.android.model.pojo.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentAppDescription implements Serializable {
    private String credit;
    private int height;
    private int id;
    private String imageSource;
    private String imagethumburl;
    private String imageurl;
    /**
     * A hyphen cannot appear in a Java identifier, so this maps the JSON key media-type onto
     * media_type. Without it, Gson's default naming would look for a media_type key and leave the
     * field null.
     */
    @SerializedName("media-type")
    private String media_type;
    private String source;
    private String text;
    private String thumburl;
    private String tweetid;
    private String type;
    private String url;
    private String videoId;
    private int width;

    @Override
    public final String toString() {
        // Field order here follows equals and hashCode, not declaration order: imageSource comes
        // after source, and id comes last.
        StringBuilder sb = new StringBuilder("ContentAppDescription(credit=");
        sb.append(this.credit);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", imagethumburl=");
        sb.append(this.imagethumburl);
        sb.append(", imageurl=");
        sb.append(this.imageurl);
        sb.append(", media_type=");
        sb.append(this.media_type);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", imageSource=");
        sb.append(this.imageSource);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", thumburl=");
        sb.append(this.thumburl);
        sb.append(", tweetid=");
        sb.append(this.tweetid);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", videoId=");
        sb.append(this.videoId);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }

    public final String getCredit() {
        return this.credit;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * imageSource is a separate field from source, and both are compared and hashed.
     */
    public final String getImageSource() {
        return this.imageSource;
    }

    public final String getImageurl() {
        return this.imageurl;
    }

    /**
     * Compares the same fifteen fields in the same order hashCode folds them. Strings use
     * null-safe Intrinsics.areEqual, and ints use ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentAppDescription)) {
            return false;
        }
        ContentAppDescription contentAppDescription = (ContentAppDescription) obj;
        if (!Intrinsics.areEqual(this.credit, contentAppDescription.credit)) {
            return false;
        }
        if (this.height != contentAppDescription.height) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagethumburl, contentAppDescription.imagethumburl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageurl, contentAppDescription.imageurl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_type, contentAppDescription.media_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, contentAppDescription.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageSource, contentAppDescription.imageSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, contentAppDescription.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumburl, contentAppDescription.thumburl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tweetid, contentAppDescription.tweetid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, contentAppDescription.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, contentAppDescription.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoId, contentAppDescription.videoId)) {
            return false;
        }
        if (this.width != contentAppDescription.width) {
            return false;
        }
        if (this.id != contentAppDescription.id) {
            return false;
        }
        return true;
    }

    public final String getMediaType() {
        return this.media_type;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final int hashCode() {
        String credit = this.credit;
        // Becomes videoId's hash and stays 0 when videoId is null.
        int i = 0;
        // Every string field is null-guarded and hashes as 0 when missing. The trailing + 0 terms
        // leave the total unchanged, so each step is total*31 plus the next field.
        int hashCode = ((((credit == null ? 0 : credit.hashCode()) * 31) + this.height) * 31) + 0;
        String imagethumburl = this.imagethumburl;
        int hashCode2 = ((hashCode + (imagethumburl == null ? 0 : imagethumburl.hashCode())) * 31) + 0;
        String imageurl = this.imageurl;
        int hashCode3 = ((hashCode2 + (imageurl == null ? 0 : imageurl.hashCode())) * 31) + 0;
        String media_type = this.media_type;
        int hashCode4 = ((hashCode3 + (media_type == null ? 0 : media_type.hashCode())) * 31) + 0;
        String source = this.source;
        int hashCode5 = ((hashCode4 + (source == null ? 0 : source.hashCode())) * 31) + 0;
        String imageSource = this.imageSource;
        int hashCode6 = ((hashCode5 + (imageSource == null ? 0 : imageSource.hashCode())) * 31) + 0;
        String text = this.text;
        int hashCode7 = ((hashCode6 + (text == null ? 0 : text.hashCode())) * 31) + 0;
        String thumburl = this.thumburl;
        int hashCode8 = ((hashCode7 + (thumburl == null ? 0 : thumburl.hashCode())) * 31) + 0;
        String tweetid = this.tweetid;
        int hashCode9 = ((hashCode8 + (tweetid == null ? 0 : tweetid.hashCode())) * 31) + 0;
        String type = this.type;
        int hashCode10 = ((hashCode9 + (type == null ? 0 : type.hashCode())) * 31) + 0;
        String url = this.url;
        int hashCode11 = ((hashCode10 + (url == null ? 0 : url.hashCode())) * 31) + 0;
        String videoId = this.videoId;
        if (videoId != null) {
            i = videoId.hashCode();
        }
        // width and id are folded in last. Example: with all strings null, height 0, width 3 and
        // id 4, the result is (0*31 + 3)*31 + 4 = 97.
        return ((((hashCode11 + i) * 31) + this.width) * 31) + this.id;
    }

    /**
     * Returns thumburl, which is distinct from imagethumburl.
     */
    public final String getThumburl() {
        return this.thumburl;
    }

    public final String getTweetid() {
        return this.tweetid;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final int getWidth() {
        return this.width;
    }

    /**
     * Rewrites text. Because text is part of equals and hashCode, a block stored in a HashSet or
     * as a HashMap key must not be changed this way.
     */
    public final void setText(String text) {
        this.text = text;
    }

    /**
     * Has the same effect on equality as setText, but for url.
     */
    public final void setUrl(String url) {
        this.url = url;
    }
}
