/*
 * Groups six int ids, amp_pic_id through verticle_pic_id, into one value object; equals, hashCode
 * and toString use all six in declaration order, and as primitives none of them can be null.
 */
package indiatimes.android.model.pojo;


public final class MediaIds {
    public static final int $stable = 0;

    private int amp_pic_id;
    private int card_thumbnail_id;
    private int large_pic_id;
    private int social_pic_id;
    private int thumbnail_id;
    private int verticle_pic_id;

    @Override
    public final int hashCode() {
        // Each id is weighted by 31 raised to the number of ids after it: amp_pic_id 1 alone gives
        // 28629151, verticle_pic_id 1 alone gives 1, and large sums wrap around in int arithmetic.
        return ((((this.amp_pic_id * 31 + this.card_thumbnail_id) * 31 + this.large_pic_id) * 31 + this.social_pic_id) * 31 + this.thumbnail_id) * 31 + this.verticle_pic_id;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaIds(amp_pic_id=");
        sb.append(this.amp_pic_id);
        sb.append(", card_thumbnail_id=");
        sb.append(this.card_thumbnail_id);
        sb.append(", large_pic_id=");
        sb.append(this.large_pic_id);
        sb.append(", social_pic_id=");
        sb.append(this.social_pic_id);
        sb.append(", thumbnail_id=");
        sb.append(this.thumbnail_id);
        sb.append(", verticle_pic_id=");
        return sb.append(this.verticle_pic_id).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaIds)) {
            return false;
        }
        MediaIds mediaIds = (MediaIds) obj;
        // Plain == on every id, checked in declaration order; the first mismatch returns false.
        return this.amp_pic_id == mediaIds.amp_pic_id && this.card_thumbnail_id == mediaIds.card_thumbnail_id && this.large_pic_id == mediaIds.large_pic_id && this.social_pic_id == mediaIds.social_pic_id && this.thumbnail_id == mediaIds.thumbnail_id && this.verticle_pic_id == mediaIds.verticle_pic_id;
    }
}
