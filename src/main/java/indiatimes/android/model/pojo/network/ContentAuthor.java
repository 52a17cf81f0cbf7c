/*
 * Holds one author record from a network content response: profile text, numeric ids and counters,
 * a social map, a media list and a local follow flag. The class is Serializable. It has getters
 * for part of its fields and setters only for authorImage and the follow flag. equals, hashCode
 * and toString all walk the same sixteen fields in one fixed order, so two instances match only
 * when every field matches, isFollowed included.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentAuthor implements Serializable {
    private String authorImage;
    private String description;
    private String designation;
    private int id;
    private List<ContentMedia> media;
    private int media_id;
    private String name;
    private int native_author_id;
    private int native_story_count;
    private String slug;
    /**
     * Compared with Map equality, so entry order does not matter. A null map and an empty map are
     * not equal, and a null map hashes as 0.
     */
    private HashMap<String, String> social;
    private int story_count;
    private String tagline;
    private int total_articles;
    private int total_videos;
    /**
     * The last term of both equals and hashCode, so toggling it through setFollowed changes both;
     * an instance stored as a HashMap key or in a HashSet would no longer be found under its old
     * hash.
     */
    private boolean isFollowed;

    public String getAuthorImage() {
        return authorImage;
    }

    /**
     * authorImage takes part in equals and hashCode, so setting it changes both results.
     */
    public void setAuthorImage(String authorImage) {
        this.authorImage = authorImage;
    }

    public String getDescription() {
        return description;
    }

    public String getDesignation() {
        return designation;
    }

    public int getId() {
        return id;
    }

    public List<ContentMedia> getMedia() {
        return media;
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity, then type, then each field, returning false at the first difference.
        // Objects go through Intrinsics.areEqual, which treats two nulls as equal and otherwise
        // calls equals; the ints and the boolean are compared with ==.
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentAuthor)) {
            return false;
        } else {
            ContentAuthor author = (ContentAuthor) other;
            if (!Intrinsics.areEqual(this.description, author.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.designation, author.designation)) {
                return false;
            } else if (this.id != author.id) {
                return false;
            } else if (this.media_id != author.media_id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, author.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tagline, author.tagline)) {
                return false;
            } else if (!Intrinsics.areEqual(this.slug, author.slug)) {
                return false;
            } else if (!Intrinsics.areEqual(this.social, author.social)) {
                return false;
            } else if (this.total_articles != author.total_articles) {
                return false;
            } else if (this.total_videos != author.total_videos) {
                return false;
            } else if (this.native_author_id != author.native_author_id) {
                return false;
            } else if (this.native_story_count != author.native_story_count) {
                return false;
            } else if (this.story_count != author.story_count) {
                return false;
            } else if (!Intrinsics.areEqual(this.media, author.media)) {
                return false;
            } else if (!Intrinsics.areEqual(this.authorImage, author.authorImage)) {
                return false;
            } else {
                return this.isFollowed == author.isFollowed;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with multiplier 31, counting each null reference as 0;
        // int overflow simply wraps. An instance with every field at its default hashes to 0, and
        // the same instance with only isFollowed true hashes to 1, because the flag is the final
        // term, added as 1 or 0.
        String value = this.description;
        int descriptionHash;
        if (value == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = value.hashCode();
        }

        value = this.designation;
        int designationHash;
        if (value == null) {
            designationHash = 0;
        } else {
            designationHash = value.hashCode();
        }

        value = this.name;
        int nameHash;
        if (value == null) {
            nameHash = 0;
        } else {
            nameHash = value.hashCode();
        }

        // Each step multiplies the running value by 31 before adding the next field, so position
        // matters: swapping the values of id and media_id changes the hash.
        int result = ((descriptionHash * 31 + designationHash) * 31 + this.id) * 31 + this.media_id;
        result = (result * 31 + nameHash) * 31 + (this.tagline == null ? 0 : this.tagline.hashCode());
        // Like its neighbours, slug counts as 0 when null.
        result = (result * 31 + (this.slug == null ? 0 : this.slug.hashCode())) * 31;
        value = this.authorImage;
        int authorImageHash;
        if (value == null) {
            authorImageHash = 0;
        } else {
            authorImageHash = value.hashCode();
        }

        int socialHash = this.social == null ? 0 : this.social.hashCode();
        int mediaHash = this.media == null ? 0 : this.media.hashCode();
        // The slug step already ended with a multiply by 31, so socialHash is added directly
        // before the counters are folded in.
        result = (((((result + socialHash) * 31 + this.total_articles) * 31 + this.total_videos) * 31
                + this.native_author_id) * 31 + this.native_story_count) * 31 + this.story_count;
        result = ((result * 31 + mediaHash) * 31 + authorImageHash) * 31;
        return result + (this.isFollowed ? 1 : 0);
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public String getName() {
        return name;
    }

    public int getMediaId() {
        return media_id;
    }

    public int getTotalArticles() {
        return total_articles;
    }

    @Override
    public String toString() {
        // Prints every field in equals order rather than declaration order; null fields appear as
        // the text null.
        final StringBuilder sb = new StringBuilder();
        sb.append("ContentAuthor(description=").append(description);
        sb.append(", designation=").append(designation);
        sb.append(", id=").append(id);
        sb.append(", media_id=").append(media_id);
        sb.append(", name=").append(name);
        sb.append(", tagline=").append(tagline);
        sb.append(", slug=").append(slug);
        sb.append(", social=").append(social);
        sb.append(", total_articles=").append(total_articles);
        sb.append(", total_videos=").append(total_videos);
        sb.append(", native_author_id=").append(native_author_id);
        sb.append(", native_story_count=").append(native_story_count);
        sb.append(", story_count=").append(story_count);
        sb.append(", media=").append(media);
        sb.append(", authorImage=").append(authorImage);
        sb.append(", isFollowed=").append(isFollowed);
        sb.append(')');
        return sb.toString();
    }
}
