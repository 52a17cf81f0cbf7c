/*
 * Serializable, Gson-mapped block that holds a personalized_feed_stories flag, a list of
 * ContentDynamicWidgetRecord items and a widget position. Getters expose all three fields. equals
 * and hashCode cover the same three, and list equality delegates to each record's equals, element
 * by element and in order.
 */
package indiatimes.android.model.pojo.network;


import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The two SerializedName names map hyphenated keys onto these underscored fields; renaming a field
 * without keeping the annotation changes which key it reads.
 */
public final class PersonalizedFeedData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("personalized-feed-stories")
    private boolean personalized_feed_stories;
    /**
     * hashCode reads records without a null check, so it must be non-null before hashing, even
     * though equals accepts null.
     */
    private List<ContentDynamicWidgetRecord> records;
    @SerializedName("widget-position")
    private int widget_position;

    @Override // java.lang.Object
    public final int hashCode() {
        int feedStoriesHash = this.personalized_feed_stories ? 1 : 0;
        // The flag contributes 1 or 0, then records and widget_position follow with factor 31.
        // Example: flag true, an empty list (hash 1) and position 3 give (1*31+1)*31+3 = 995.
        return ((feedStoriesHash != 0 ? 1 : feedStoriesHash) * 31 + this.records.hashCode()) * 31 + this.widget_position;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("PersonalizedFeedData(personalized_feed_stories=");
        builder.append(this.personalized_feed_stories);
        builder.append(", records=");
        builder.append(this.records);
        builder.append(", widget_position=");
        return builder.append(this.widget_position).append(')').toString();
    }

    public final boolean getPersonalizedFeedStories() {
        return this.personalized_feed_stories;
    }

    public final List<ContentDynamicWidgetRecord> getRecords() {
        return this.records;
    }

    public final int getWidgetPosition() {
        return this.widget_position;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalizedFeedData)) {
            return false;
        }
        PersonalizedFeedData personalizedFeedData = (PersonalizedFeedData) obj;
        if (this.personalized_feed_stories != personalizedFeedData.personalized_feed_stories) {
            return false;
        }
        // List equality needs the same size and pairwise-equal records in the same order.
        if (!Intrinsics.areEqual(this.records, personalizedFeedData.records)) {
            return false;
        }
        return this.widget_position == personalizedFeedData.widget_position;
    }
}
