/*
 * Three optional strings describing one microsite cover entry, of which only thumbnail_new_id has
 * a getter. equals, hashCode and toString all use the order thumbnail_new_id, title, card_title,
 * which differs from declaration order.
 */
package indiatimes.android.model.pojo.network;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCoversMicrositeDataDetails {
    private String card_title;
    private String thumbnail_new_id;
    private String title;

    public String getThumbnailNewId() {
        return thumbnail_new_id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentCoversMicrositeDataDetails)) {
            return false;
        } else {
            ContentCoversMicrositeDataDetails details = (ContentCoversMicrositeDataDetails) other;
            if (!Intrinsics.areEqual(this.thumbnail_new_id, details.thumbnail_new_id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, details.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.card_title, details.card_title);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each null string counts as 0, and cardTitleHash stays 0 unless card_title is set. With
        // all three null the result is 0. With only card_title set, the result is just
        // card_title's hash, because that term is added last without a multiply.
        String text = this.thumbnail_new_id;
        int cardTitleHash = 0;
        int thumbnailHash;
        if (text == null) {
            thumbnailHash = 0;
        } else {
            thumbnailHash = text.hashCode();
        }
        text = this.title;
        int titleHash;
        if (text == null) {
            titleHash = 0;
        } else {
            titleHash = text.hashCode();
        }
        text = this.card_title;
        if (text != null) {
            cardTitleHash = text.hashCode();
        }

        return (thumbnailHash * 31 + titleHash) * 31 + cardTitleHash;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ContentCoversMicrositeDataDetails(thumbnail_new_id=").append(thumbnail_new_id);
        sb.append(", title=").append(title);
        sb.append(", card_title=").append(card_title);
        sb.append(')');
        return sb.toString();
    }
}
