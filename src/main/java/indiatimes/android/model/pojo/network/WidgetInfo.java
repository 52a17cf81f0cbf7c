/*
 * Value object for a widget's call-to-action title, description, link, title and type, with
 * equality, hashing and a text form over all five string fields, any of which may be null.
 */
package indiatimes.android.model.pojo.network;


import kotlin.jvm.internal.Intrinsics;

public final class WidgetInfo {
    private String cta_title;
    private String desc;
    private String link;
    private String title;
    private String widget_type;

    /**
     * Compares all five fields null-safely, so two instances whose fields are all null are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetInfo)) {
            return false;
        }
        WidgetInfo widgetInfo = (WidgetInfo) obj;
        return Intrinsics.areEqual(this.cta_title, widgetInfo.cta_title) && Intrinsics.areEqual(this.desc, widgetInfo.desc) && Intrinsics.areEqual(this.link, widgetInfo.link) && Intrinsics.areEqual(this.title, widgetInfo.title) && Intrinsics.areEqual(this.widget_type, widgetInfo.widget_type);
    }

    /**
     * Folds the five field hashes in declaration order as h*31 + fieldHash, counting null as 0,
     * which keeps it consistent with equals. Example: cta_title "a" (hash 97) with everything else
     * null gives 3007, then 93217, then 2889727, and finally 2889727*31 = 89581537.
     */
    public final int hashCode() {
        String ctaTitle = this.cta_title;
        int titleHash = 0;
        int ctaTitleHash = (ctaTitle == null ? 0 : ctaTitle.hashCode()) * 31;
        String desc = this.desc;
        int descHash = (ctaTitleHash + (desc == null ? 0 : desc.hashCode())) * 31;
        String link = this.link;
        int linkHash = (descHash + (link == null ? 0 : link.hashCode())) * 31;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        // widget_type may be null, as equals and toString accept null.
        String widgetType = this.widget_type;
        return (widgetType == null ? 0 : widgetType.hashCode()) + ((linkHash + titleHash) * 31);
    }

    /**
     * Produces WidgetInfo(cta_title=..., desc=..., link=..., title=..., widget_type=...), printing
     * null for any field that is unset.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("WidgetInfo(cta_title=");
        builder.append(this.cta_title);
        builder.append(", desc=");
        builder.append(this.desc);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", widget_type=");
        return builder.append(this.widget_type).append(')').toString();
    }
}
