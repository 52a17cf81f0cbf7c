/*
 * Serializable description of a media item: float height and width, an original name, an int size
 * and a type string. equals, hashCode and toString follow the fields in the order height,
 * original_name, size, type, width, and getters expose the two dimensions.
 */
package indiatimes.android.model.pojo.network;



import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * height and width are floats compared by Float.compare, the same as boxed Float equality: it treats
 * NaN as equal to NaN and 0.0 as different from -0.0, unlike the == operator.
 */
public final class MediaMetadata implements Serializable {
    public static final int $stable = 0;
    private float height;
    private String original_name;
    private int size;
    private String type;
    private float width;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("MediaMetadata(height=");
        builder.append(this.height);
        builder.append(", original_name=");
        builder.append(this.original_name);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", width=");
        return builder.append(this.width).append(')').toString();
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getWidth() {
        return this.width;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaMetadata)) {
            return false;
        }
        MediaMetadata mediaMetadata = (MediaMetadata) obj;
        if (Float.compare(this.height, mediaMetadata.height) != 0) {
            return false;
        }
        // Name and type use Intrinsics.areEqual, so null on both sides matches, while null against
        // a value does not.
        if (!Intrinsics.areEqual(this.original_name, mediaMetadata.original_name)) {
            return false;
        }
        if (this.size != mediaMetadata.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, mediaMetadata.type)) {
            return false;
        }
        if (Float.compare(this.width, mediaMetadata.width) != 0) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // floatToIntBits gives the same bits for any two floats that Float.compare calls equal,
        // which keeps hashCode consistent with equals: every NaN maps to one value, while 0.0 and
        // -0.0 map to different ones.
        int floatToIntBits = Float.floatToIntBits(this.height) * 31;
        int nameHash;
        if (this.original_name == null) {
            nameHash = 0;
        } else {
            nameHash = this.original_name.hashCode();
        }
        // width is added last and unweighted. Example: with every field zero or null except width
        // -0.0f the hash is floatToIntBits(-0.0f) = -2147483648, while width 0.0f gives 0, which
        // matches equals treating the two as different.
        return Float.floatToIntBits(this.width) + ((((((floatToIntBits + nameHash) * 31) + this.size) * 31) + (this.type != null ? this.type.hashCode() : 0)) * 31);
    }
}
