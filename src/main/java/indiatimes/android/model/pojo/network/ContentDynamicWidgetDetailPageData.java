/*
 * Holds a list of ContentDynamicWidgetBottomWidget entries and two int positions, read back
 * through getters. equals returns false at the first differing field, and hashCode folds the list
 * hash and both positions in the same order, so equal instances hash alike.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetDetailPageData implements Serializable {
    public static final int $stable = 8;
    private List<ContentDynamicWidgetBottomWidget> bottom_widgets;
    /**
     * Primitive positions read as 0 when no value is assigned and are compared with == in equals.
     */
    private int dontmiss_position;
    private int peoplereadingnow_position;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetDetailPageData)) {
            return false;
        }
        ContentDynamicWidgetDetailPageData contentDynamicWidgetDetailPageData = (ContentDynamicWidgetDetailPageData) obj;
        if (!Intrinsics.areEqual(this.bottom_widgets, contentDynamicWidgetDetailPageData.bottom_widgets)) {
            return false;
        }
        if (this.dontmiss_position != contentDynamicWidgetDetailPageData.dontmiss_position) {
            return false;
        }
        // The second position decides the result only once the list and the first position already
        // match.
        return this.peoplereadingnow_position == contentDynamicWidgetDetailPageData.peoplereadingnow_position;
    }

    public final List<ContentDynamicWidgetBottomWidget> getBottomWidgets() {
        return this.bottom_widgets;
    }

    public final int getDontmissPosition() {
        return this.dontmiss_position;
    }

    public final int getPeoplereadingnowPosition() {
        return this.peoplereadingnow_position;
    }

    /**
     * An empty widget list hashes to 1, so positions 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026;
     * swapping the two positions changes the hash.
     */
    public final int hashCode() {
        return (((this.bottom_widgets.hashCode() * 31) + this.dontmiss_position) * 31) + this.peoplereadingnow_position;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetDetailPageData(bottom_widgets=");
        builder.append(this.bottom_widgets);
        builder.append(", dontmiss_position=");
        builder.append(this.dontmiss_position);
        builder.append(", peoplereadingnow_position=");
        return builder.append(this.peoplereadingnow_position).append(')').toString();
    }
}
