/*
 * Couples an image string with a ContentWidgetData record; both fields are assigned only in the
 * constructor.
 */
package indiatimes.android.model.pojo.local.adapterHelper;

import indiatimes.android.model.pojo.network.ContentWidgetData;

import kotlin.jvm.internal.Intrinsics;

public final class MovieReview {
    public static final int $stable = 8;
    private ContentWidgetData contentWidgetData;
    private String image;

    public MovieReview(String image, ContentWidgetData contentWidgetData) {
        // Fails at construction if contentWidgetData is null, so getContentWidgetData never
        // returns null. image has no such check and may be null.
        Intrinsics.checkNotNullParameter(contentWidgetData, "contentWidgetData");
        this.image = image;
        this.contentWidgetData = contentWidgetData;
    }

    public final ContentWidgetData getContentWidgetData() {
        return this.contentWidgetData;
    }

    public final String getImage() {
        return this.image;
    }
}
