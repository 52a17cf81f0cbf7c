/*
 * Header model for a content detail view, holding a heading, an update date, a share count, author
 * text and a list of per-author entries. All of them are mutable and null until set.
 */
package indiatimes.android.model.pojo.local.adapterHelper;

import java.util.ArrayList;
import java.util.List;

public final class ContentDetailTitle {
    public static final int $stable = 8;
    private String authorArticleDetail;
    private List<ContentAuthorInfoAdapter> authorInfo;
    private String heading;
    /**
     * Boxed Long, so a missing count stays null instead of defaulting to 0. Callers that unbox it
     * must check for null first.
     */
    private Long shareCount;
    private String updatedDate;

    public final List<ContentAuthorInfoAdapter> getAuthorInfo() {
        return this.authorInfo;
    }

    public final String getHeading() {
        return this.heading;
    }

    public final Long getShareCount() {
        return this.shareCount;
    }

    public final String getUpdatedDate() {
        return this.updatedDate;
    }

    public final String getAuthorArticleDetail() {
        return this.authorArticleDetail;
    }

    public final void setAuthorArticleDetail(String authorArticleDetail) {
        this.authorArticleDetail = authorArticleDetail;
    }

    /**
     * Takes a raw ArrayList and stores it as a List<ContentAuthorInfoAdapter> without checking
     * element types, so a wrongly typed element fails only when it is read. The caller's own list
     * instance is stored.
     */
    public final void setAuthorInfo(ArrayList arrayList) {
        this.authorInfo = arrayList;
    }

    public final void setHeading(String heading) {
        this.heading = heading;
    }

    public final void setShareCount(Long shareCount) {
        this.shareCount = shareCount;
    }

    public final void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
