/*
 * Serializable set of eight integer image ids, one per picture variant, with value semantics:
 * equals, hashCode and toString each walk all eight fields in declaration order. Getters read the
 * amp, card thumbnail, large, social and thumbnail ids.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

public final class MediaIds implements Serializable {
    public static final int $stable = 0;
    private int amp_pic_id;
    private int card_thumbnail_id;
    private int cutout_pic_id;
    private int large_pic_id;
    private int longformat_pic_id;
    private int social_pic_id;
    private int thumbnail_id;
    private int verticle_pic_id;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("MediaIds(amp_pic_id=");
        builder.append(this.amp_pic_id);
        builder.append(", card_thumbnail_id=");
        builder.append(this.card_thumbnail_id);
        builder.append(", cutout_pic_id=");
        builder.append(this.cutout_pic_id);
        builder.append(", large_pic_id=");
        builder.append(this.large_pic_id);
        builder.append(", longformat_pic_id=");
        builder.append(this.longformat_pic_id);
        builder.append(", social_pic_id=");
        builder.append(this.social_pic_id);
        builder.append(", thumbnail_id=");
        builder.append(this.thumbnail_id);
        builder.append(", verticle_pic_id=");
        // Every id appears under its raw field name, for example MediaIds(amp_pic_id=0, ...,
        // verticle_pic_id=0) when all ids are 0, so renaming a field changes this text.
        return builder.append(this.verticle_pic_id).append(')').toString();
    }

    public final int getAmpPicId() {
        return this.amp_pic_id;
    }

    public final int getCardThumbnailId() {
        return this.card_thumbnail_id;
    }

    public final int getLargePicId() {
        return this.large_pic_id;
    }

    public final int getSocialPicId() {
        return this.social_pic_id;
    }

    public final int getThumbnailId() {
        return this.thumbnail_id;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaIds)) {
            return false;
        }
        MediaIds mediaIds = (MediaIds) obj;
        // Fields are compared in declaration order and the first mismatch returns false; they are
        // primitive ints, so there is no null handling.
        if (this.amp_pic_id != mediaIds.amp_pic_id) {
            return false;
        }
        if (this.card_thumbnail_id != mediaIds.card_thumbnail_id) {
            return false;
        }
        if (this.cutout_pic_id != mediaIds.cutout_pic_id) {
            return false;
        }
        if (this.large_pic_id != mediaIds.large_pic_id) {
            return false;
        }
        if (this.longformat_pic_id != mediaIds.longformat_pic_id) {
            return false;
        }
        if (this.social_pic_id != mediaIds.social_pic_id) {
            return false;
        }
        if (this.thumbnail_id != mediaIds.thumbnail_id) {
            return false;
        }
        return this.verticle_pic_id == mediaIds.verticle_pic_id;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Polynomial with multiplier 31 over the eight ids, where the first field carries the
        // highest weight. Products wrap on overflow: amp_pic_id 1 with every other id 0 gives 31^7
        // = 27512614111, which wraps to 1742810335, while thumbnail_id 1 alone gives 31.
        return (((((((((((((this.amp_pic_id * 31) + this.card_thumbnail_id) * 31) + this.cutout_pic_id) * 31) + this.large_pic_id) * 31) + this.longformat_pic_id) * 31) + this.social_pic_id) * 31) + this.thumbnail_id) * 31) + this.verticle_pic_id;
    }
}
