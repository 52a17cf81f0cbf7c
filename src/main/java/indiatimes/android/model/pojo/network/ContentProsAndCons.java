/*
 * Holds one pros-or-cons line tied to a review: its id, review id, description text and a type
 * string. Only description and type have getters, but equality and hashing use all four fields.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentProsAndCons implements Serializable {

    public static final int $stable = 0;
    private int id;
    private int review_id;
    private String description;
    private String type;

    public final String getDescription() {
        return this.description;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        return "ContentProsAndCons(id=" + this.id + ", review_id=" + this.review_id + ", description=" + this.description + ", type=" + this.type + ')';
    }

    @Override
    public final int hashCode() {
        // A null String counts as 0, so id 1 and review_id 2 with null description and type give
        // ((1*31+2)*31+0)*31+0 = 31713.
        int result = this.id * 31;
        int fieldHash = this.review_id;
        result = (result + fieldHash) * 31;
        // Cleared before the type branch so that a null type adds 0.
        fieldHash = 0;
        int combined;
        if (this.description != null) {
            combined = this.description.hashCode();
        } else {
            combined = 0;
        }

        combined = (result + combined) * 31;
        if (this.type != null) {
            fieldHash = this.type.hashCode();
        }

        return combined + fieldHash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ContentProsAndCons)) {
                return false;
            } else {
                ContentProsAndCons cons = (ContentProsAndCons)o;
                // The int ids are compared first, then the strings through the null-tolerant
                // Intrinsics.areEqual.
                if (this.id != cons.id) {
                    return false;
                } else if (this.review_id != cons.review_id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, cons.description)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.type, cons.type);
                }
            }
        } else {
            return true;
        }
    }
}
