/*
 * Holds the home-page layout read from JSON: a page type, personalized feed data and an ordered
 * list of widget records, each describing one widget. Gson maps the hyphenated keys page-type and
 * personalized-feed-data onto the snake_case fields, and records is matched by its own name.
 * Equality and hashing cover all three fields, so two parsed pages compare equal when their
 * contents match.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetHomePageData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("page-type")
    private String page_type;
    @SerializedName("personalized-feed-data")
    private PersonalizedFeedData personalized_feed_data;
    private List<ContentDynamicWidgetRecord> records;

    public final PersonalizedFeedData getPersonalizedFeedData() {
        return this.personalized_feed_data;
    }

    public final List<ContentDynamicWidgetRecord> getRecords() {
        return this.records;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetHomePageData(page_type=");
        builder.append(this.page_type);
        builder.append(", personalized_feed_data=");
        builder.append(this.personalized_feed_data);
        builder.append(", records=");
        builder.append(this.records);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetHomePageData)) {
            return false;
        }
        ContentDynamicWidgetHomePageData contentDynamicWidgetHomePageData = (ContentDynamicWidgetHomePageData) obj;
        if (!Intrinsics.areEqual(this.page_type, contentDynamicWidgetHomePageData.page_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personalized_feed_data, contentDynamicWidgetHomePageData.personalized_feed_data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.records, contentDynamicWidgetHomePageData.records)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String pageType = this.page_type;
        // Folds the fields as pageType*961 + feed*31 + records, and only page_type is
        // null-checked, so the other two must be set. Example: page_type null, feed hash 2 and an
        // empty records list (hash 1) give 62 + 1 = 63.
        return this.records.hashCode() + ((this.personalized_feed_data.hashCode() + ((pageType == null ? 0 : pageType.hashCode()) * 31)) * 31);
    }
}
