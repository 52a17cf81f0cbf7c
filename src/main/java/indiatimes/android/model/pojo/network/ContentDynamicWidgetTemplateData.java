/*
 * Top-level template for dynamic widget layouts: one detail page, one home page, maps of section
 * and subsection pages keyed by string, a list of deep-link URLs to exclude on Android, and
 * force-update data. Getters expose the detail page, home page, exclusion list and force-update
 * block. Both page maps appear here in toString, equals and hashCode. Equality compares all six
 * fields, and the maps are compared entry by entry.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetTemplateData implements Serializable {
    public static final int $stable = 8;
    private List<String> android_exclude_deeplink_urls;
    private ContentDynamicWidgetDetailPage detail_page;
    private ForceUpdate forceUpdate;
    private ContentDynamicWidgetHomePage home_page;
    /**
     * Keys map to section page wrappers. HashMap equality ignores insertion order, so two
     * templates with the same entries compare equal.
     */
    private HashMap<String, ContentDynamicWidgetSectionPageData> section_page;
    private HashMap<String, ContentDynamicWidgetSectionPageData> subsection_page;

    /**
     * May be null, and hashCode treats a null list as 0.
     */
    public final List<String> getAndroidExcludeDeeplinkUrls() {
        return this.android_exclude_deeplink_urls;
    }

    public final ContentDynamicWidgetDetailPage getDetailPage() {
        return this.detail_page;
    }

    public final ForceUpdate getForceUpdate() {
        return this.forceUpdate;
    }

    public final ContentDynamicWidgetHomePage getHomePage() {
        return this.home_page;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetTemplateData(detail_page=");
        builder.append(this.detail_page);
        builder.append(", home_page=");
        builder.append(this.home_page);
        builder.append(", section_page=");
        builder.append(this.section_page);
        builder.append(", subsection_page=");
        builder.append(this.subsection_page);
        builder.append(", android_exclude_deeplink_urls=");
        builder.append(this.android_exclude_deeplink_urls);
        builder.append(", forceUpdate=");
        builder.append(this.forceUpdate);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetTemplateData)) {
            return false;
        }
        ContentDynamicWidgetTemplateData contentDynamicWidgetTemplateData = (ContentDynamicWidgetTemplateData) obj;
        if (!Intrinsics.areEqual(this.detail_page, contentDynamicWidgetTemplateData.detail_page)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.home_page, contentDynamicWidgetTemplateData.home_page)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.section_page, contentDynamicWidgetTemplateData.section_page)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subsection_page, contentDynamicWidgetTemplateData.subsection_page)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.android_exclude_deeplink_urls, contentDynamicWidgetTemplateData.android_exclude_deeplink_urls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.forceUpdate, contentDynamicWidgetTemplateData.forceUpdate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four page fields are dereferenced directly and must be non-null. They are folded as
        // ((detail*31 + home)*31 + section)*31 + subsection, then multiplied by 31 once more
        // before the exclusion list is added.
        int hashCode = (this.subsection_page.hashCode() + ((this.section_page.hashCode() + ((this.home_page.hashCode() + (this.detail_page.hashCode() * 31)) * 31)) * 31)) * 31;
        List<String> excludeUrls = this.android_exclude_deeplink_urls;
        int forceUpdateHash = 0;
        // The exclusion list and force-update block are the nullable tail, so with both null the
        // result is simply hashCode*31.
        int hashCode2 = (hashCode + (excludeUrls == null ? 0 : excludeUrls.hashCode())) * 31;
        ForceUpdate forceUpdate = this.forceUpdate;
        if (forceUpdate != null) {
            forceUpdateHash = forceUpdate.hashCode();
        }
        return hashCode2 + forceUpdateHash;
    }
}
