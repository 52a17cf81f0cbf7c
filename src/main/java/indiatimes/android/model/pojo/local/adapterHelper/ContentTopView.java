/*
 * Pairs a ContentCategory with an image string. Both are mutable references that start null and
 * are returned as stored.
 */
package indiatimes.android.model.pojo.local.adapterHelper;

import indiatimes.android.model.pojo.network.ContentCategory;

public final class ContentTopView {
    public static final int $stable = 8;
    private ContentCategory category;
    private String image;

    public final ContentCategory getCategory() {
        return this.category;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setCategory(ContentCategory contentCategory) {
        this.category = contentCategory;
    }

    public final void setImage(String image) {
        this.image = image;
    }
}
