/*
 * Records a SectionType together with a list position. Both are fixed at construction because
 * there are no setters, and the section type is stored without a null check.
 */
package indiatimes.android.model.pojo.local.adapterHelper;

import section.SectionType;

public final class ListItemLoadingStateKeep {
    public static final int $stable = 8;
    private int position;
    private SectionType viewType;

    public ListItemLoadingStateKeep(SectionType sectionType, int position) {
        this.viewType = sectionType;
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }

    public final SectionType getViewType() {
        return this.viewType;
    }
}
