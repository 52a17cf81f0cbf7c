/*
 * Holds one content item: ids carried from a deep link, lists such as authors, categories and
 * media, video records and a video map keyed by integer, paging, menu and count data, cover
 * metadata, microsite details and a photo-gallery display type. Nothing in the class assigns the
 * private fields, so their values come from deserialization or reflection and are read back
 * through the getters. equals, hashCode and toString walk the same sixteen fields in the same
 * order, so two items are equal exactly when every field matches.
 */
package indiatimes.android.model.pojo.network;



import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Java serialization writes the nested lists and maps with the item, so every object stored in
 * these fields must itself be serializable for a write to succeed.
 */
public final class ContentData implements Serializable {
    public static final int $stable = 8;

    /**
     * A boxed Integer, so it can be null when no id was supplied; equals and hashCode both handle
     * that null.
     */
    private Integer idFromDeepLink;
    private String additionalValueFromDeepLink;
    private List<ContentAppDescription> app_description;
    private List<ContentAuthor> authors;
    private List<ContentCategory> categories;
    private Content content;
    private Detail detail;
    private List<ContentMedia> media;
    private List<ContentVideoRecords> records;
    /**
     * HashMap equality compares entries regardless of insertion order, so two items with the same
     * videos under the same keys are equal.
     */
    private HashMap<Integer, ContentVideos> videos;
    private ContentPaginate paginate;
    private List<FreshOnAppDataContentCount> content_count;
    private List<FreshOnAppDataMainMenu> main_menu;
    private ContentCoversMeta meta;
    private HashMap<Integer, ContentCoversMicrositeDataDetails> microsite_data;
    /**
     * A primitive, so an absent value reads as 0 and is compared with == rather than through
     * areEqual.
     */
    private int photogallery_display_type;

    /**
     * Returns false at the first differing field; Intrinsics.areEqual counts two nulls as equal
     * and otherwise calls equals on this side, so lists compare element by element in order and
     * maps compare by entries.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentData)) {
            return false;
        }
        ContentData contentData = (ContentData) obj;
        if (!Intrinsics.areEqual(this.idFromDeepLink, contentData.idFromDeepLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalValueFromDeepLink, contentData.additionalValueFromDeepLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.app_description, contentData.app_description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authors, contentData.authors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, contentData.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, contentData.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, contentData.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media, contentData.media)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.records, contentData.records)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videos, contentData.videos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paginate, contentData.paginate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content_count, contentData.content_count)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.main_menu, contentData.main_menu)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, contentData.meta)) {
            return false;
        }
        // The last two fields share one step: equal microsite maps hand the answer to the
        // display-type comparison, and unequal maps fall through to false.
        if (Intrinsics.areEqual(this.microsite_data, contentData.microsite_data)) {
            return this.photogallery_display_type == contentData.photogallery_display_type;
        }
        return false;
    }

    public final Integer getIdFromDeepLink() {
        return this.idFromDeepLink;
    }

    public final List<ContentAppDescription> getAppDescription() {
        return this.app_description;
    }

    public final List<ContentAuthor> getAuthors() {
        return this.authors;
    }

    public final List<ContentCategory> getCategories() {
        return this.categories;
    }

    public final Content getContent() {
        return this.content;
    }

    public final Detail getDetail() {
        return this.detail;
    }

    public final List<FreshOnAppDataMainMenu> getMainMenu() { return this.main_menu; }

    public final List<ContentMedia> getMedia() {
        return this.media;
    }

    public final List<ContentVideoRecords> getRecords() {
        return this.records;
    }

    public final HashMap<Integer, ContentVideos> getVideos() {
        return this.videos;
    }

    public final int getPhotogalleryDisplayType() {
        return this.photogallery_display_type;
    }

    @Override
    public final int hashCode() {
        Integer num = this.idFromDeepLink;
        // Starts at 0 and is reused at the end as the microsite map's share, so a null map adds
        // nothing.
        int hashCode = 0;
        // Each step adds one field's hash and multiplies by 31, so field order changes the result;
        // an id of 5 starts the sum at 5 * 31 = 155, and a null id at 0.
        int hashCode2 = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.additionalValueFromDeepLink;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        int hashCode4 = (hashCode3 + this.app_description.hashCode()) * 31;
        int hashCode5 = (hashCode4 + this.authors.hashCode()) * 31;
        // Packs three steps into one line: categories, then content, then detail, each followed by
        // a multiply by 31, keeping the field order equals uses.
        int hashCode6 = ((((hashCode5 + this.categories.hashCode()) * 31 + (this.content == null ? 0 : this.content.hashCode())) * 31) + (this.detail == null ? 0 : this.detail.hashCode())) * 31;
        List<ContentMedia> list4 = this.media;
        int hashCode7 = (hashCode6 + (list4 == null ? 0 : list4.hashCode())) * 31;
        List<ContentVideoRecords> list5 = this.records;
        int hashCode8 = (hashCode7 + (list5 == null ? 0 : list5.hashCode())) * 31;
        HashMap<Integer, ContentVideos> hashMap = this.videos;
        int hashCode9 = (hashCode8 + (hashMap == null ? 0 : hashMap.hashCode())) * 31;
        ContentPaginate contentPaginate = this.paginate;
        int hashCode10 = (hashCode9 + (contentPaginate == null ? 0 : contentPaginate.hashCode())) * 31;
        List<FreshOnAppDataContentCount> list6 = this.content_count;
        int hashCode11 = (hashCode10 + (list6 == null ? 0 : list6.hashCode())) * 31;
        List<FreshOnAppDataMainMenu> list7 = this.main_menu;
        int hashCode12 = (hashCode11 + (list7 == null ? 0 : list7.hashCode())) * 31;
        ContentCoversMeta contentCoversMeta = this.meta;
        int hashCode13 = (hashCode12 + (contentCoversMeta == null ? 0 : contentCoversMeta.hashCode())) * 31;
        HashMap<Integer, ContentCoversMicrositeDataDetails> hashMap2 = this.microsite_data;
        if (hashMap2 != null) {
            hashCode = hashMap2.hashCode();
        }
        // The display type is added last without a multiply, so with everything before it summing
        // to S the result is (S + micrositeHash) * 31 + photogallery_display_type.
        return ((hashCode13 + hashCode) * 31) + this.photogallery_display_type;
    }

    /**
     * Renders ContentData(name=value, ...) with the raw field names; nested objects print through
     * their own toString and null fields print as null.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentData(idFromDeepLink=");
        builder.append(this.idFromDeepLink);
        builder.append(", additionalValueFromDeepLink=");
        builder.append(this.additionalValueFromDeepLink);
        builder.append(", app_description=");
        builder.append(this.app_description);
        builder.append(", authors=");
        builder.append(this.authors);
        builder.append(", categories=");
        builder.append(this.categories);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", detail=");
        builder.append(this.detail);
        builder.append(", media=");
        builder.append(this.media);
        builder.append(", records=");
        builder.append(this.records);
        builder.append(", videos=");
        builder.append(this.videos);
        builder.append(", paginate=");
        builder.append(this.paginate);
        builder.append(", content_count=");
        builder.append(this.content_count);
        builder.append(", main_menu=");
        builder.append(this.main_menu);
        builder.append(", meta=");
        builder.append(this.meta);
        builder.append(", microsite_data=");
        builder.append(this.microsite_data);
        builder.append(", photogallery_display_type=");
        return builder.append(this.photogallery_display_type).append(')').toString();
    }
}
