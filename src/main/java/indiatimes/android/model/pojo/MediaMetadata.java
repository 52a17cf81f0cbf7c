/*
 * Holds height, size and width typed as Object plus String original_name and type. Equality and
 * hashing go through each value's runtime class, so the boxed type stored matters: an Integer 5
 * height and a Double 5.0 height make two otherwise identical objects unequal.
 */
package indiatimes.android.model.pojo;



import kotlin.jvm.internal.Intrinsics;

public final class MediaMetadata {
    public static final int $stable = 8;

    private Object height;
    private String original_name;
    private Object size;
    private String type;
    private Object width;

    @Override
    public final int hashCode() {
        // Folds height, original_name, size, type and width with multiplier 31; width is added
        // last with weight 1, and height carries weight 31^4 = 923521.
        return this.width.hashCode() + ((this.size.hashCode() + (this.height.hashCode() * 31 + this.original_name.hashCode()) * 31) * 31 + this.type.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaMetadata(height=");
        sb.append(this.height);
        sb.append(", original_name=");
        sb.append(this.original_name);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaMetadata)) {
            return false;
        }
        MediaMetadata mediaMetadata = (MediaMetadata) obj;
        return Intrinsics.areEqual(this.height, mediaMetadata.height) && Intrinsics.areEqual(this.original_name, mediaMetadata.original_name) && Intrinsics.areEqual(this.size, mediaMetadata.size) && Intrinsics.areEqual(this.type, mediaMetadata.type) && Intrinsics.areEqual(this.width, mediaMetadata.width);
    }
}
