/*
 * Section page payload holding an infinite-scroll flag, a page type, widget records and
 * personalized feed data, with the two hyphenated JSON keys mapped through Gson annotations. It
 * carries the same record list and feed data as the home page model, plus the scroll flag. All
 * four fields take part in equality and hashing.
 */
package indiatimes.android.model.pojo.network;



import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetSectionPageDataData implements Serializable {
    public static final int $stable = 8;
    private boolean infinite_scroll;
    @SerializedName("page-type")
    private String page_type;
    @SerializedName("personalized-feed-data")
    private PersonalizedFeedData personalized_feed_data;
    private List<ContentDynamicWidgetRecord> records;

    @Override
    public int hashCode() {
        // The flag enters the hash as 1 or 0, and fields are folded in toString order rather than
        // declaration order. Example: flag true, page_type null, empty records (hash 1) and no
        // feed data give 31, then 31*31 = 961, then (961 + 1)*31 = 29822.
        int infiniteScroll = this.infinite_scroll ? 1 : 0;
        int result = infiniteScroll * 31;
        String pageType = this.page_type;
        // page_type is null-safe. The result is then folded together with records and the 31
        // multiplier, before personalized_feed_data is added last.
        int recordsHash = ((result + (pageType == null ? 0 : pageType.hashCode())) * 31 + this.records.hashCode()) * 31;
        PersonalizedFeedData personalizedFeedData = this.personalized_feed_data;
        return recordsHash + (personalizedFeedData != null ? personalizedFeedData.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetSectionPageDataData(infinite_scroll=");
        builder.append(this.infinite_scroll);
        builder.append(", page_type=");
        builder.append(this.page_type);
        builder.append(", records=");
        builder.append(this.records);
        builder.append(", personalized_feed_data=");
        builder.append(this.personalized_feed_data);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetSectionPageDataData)) {
            return false;
        }
        ContentDynamicWidgetSectionPageDataData contentDynamicWidgetSectionPageDataData = (ContentDynamicWidgetSectionPageDataData) obj;
        // The flag is compared first as a primitive, and the object fields then follow in toString
        // order, each through a null-safe comparison.
        if (this.infinite_scroll != contentDynamicWidgetSectionPageDataData.infinite_scroll) {
            return false;
        }
        if (!Intrinsics.areEqual(this.page_type, contentDynamicWidgetSectionPageDataData.page_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.records, contentDynamicWidgetSectionPageDataData.records)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personalized_feed_data, contentDynamicWidgetSectionPageDataData.personalized_feed_data)) {
            return false;
        }
        return true;
    }
}
