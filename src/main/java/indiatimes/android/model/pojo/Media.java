/*
 * Describes one media item through seven fields: credits, id, media_alt, media_metadata,
 * media_path, media_title and media_type. Equality, hashing and text form cover all seven in
 * declaration order, and the nested MediaMetadata takes part through its own equals and hashCode.
 */
package indiatimes.android.model.pojo;



import kotlin.jvm.internal.Intrinsics;

public final class Media {
    public static final int $stable = 8;

    private String credits;
    private int id;
    private String media_alt;
    private MediaMetadata media_metadata;
    private String media_path;
    private String media_title;
    private String media_type;

    @Override
    public final int hashCode() {
        // Standard fold with multiplier 31 in declaration order, so each field's weight is 31
        // raised to the number of fields after it: with id 1 and every other hash 0 the result is
        // 31^5 = 28629151, while media_type counts with weight 1.
        return this.media_type.hashCode() + (((this.media_metadata.hashCode() + (((this.credits.hashCode() * 31) + this.id) * 31 + this.media_alt.hashCode()) * 31) * 31 + this.media_path.hashCode()) * 31 + this.media_title.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Media(credits=");
        sb.append(this.credits);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", media_alt=");
        sb.append(this.media_alt);
        sb.append(", media_metadata=");
        sb.append(this.media_metadata);
        sb.append(", media_path=");
        sb.append(this.media_path);
        sb.append(", media_title=");
        sb.append(this.media_title);
        sb.append(", media_type=");
        return sb.append(this.media_type).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Media)) {
            return false;
        }
        Media media = (Media) obj;
        // media_metadata equality goes to MediaMetadata.equals through Intrinsics.areEqual, so nested fields
        // count too.
        return Intrinsics.areEqual(this.credits, media.credits) && this.id == media.id && Intrinsics.areEqual(this.media_alt, media.media_alt) && Intrinsics.areEqual(this.media_metadata, media.media_metadata) && Intrinsics.areEqual(this.media_path, media.media_path) && Intrinsics.areEqual(this.media_title, media.media_title) && Intrinsics.areEqual(this.media_type, media.media_type);
    }
}
