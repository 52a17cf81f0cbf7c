/*
 * Pairs one ContentAuthor with its ContentMedia so that a single list entry carries both. Each
 * field is null until its setter runs, and a later call replaces the value rather than merging it.
 */
package indiatimes.android.model.pojo.local.adapterHelper;

import indiatimes.android.model.pojo.network.ContentAuthor;
import indiatimes.android.model.pojo.network.ContentMedia;

public final class ContentAuthorInfoAdapter {
    public static final int $stable = 8;
    private ContentAuthor contentAuthor;
    private ContentMedia mediaInfo;

    public final ContentAuthor getContentAuthor() {
        return this.contentAuthor;
    }

    public final ContentMedia getMediaInfo() {
        return this.mediaInfo;
    }

    public final void setContentAuthor(ContentAuthor contentAuthor) {
        this.contentAuthor = contentAuthor;
    }

    public final void setMediaInfo(ContentMedia contentMedia) {
        this.mediaInfo = contentMedia;
    }
}
