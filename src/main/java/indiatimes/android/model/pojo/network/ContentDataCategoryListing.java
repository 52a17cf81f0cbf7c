/*
 * Carries a category listing body: its records, cover metadata and a microsite map keyed by
 * integer. equals, hashCode and toString cover these three fields in the same order, treating two
 * null fields as equal and hashing a null field as 0.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDataCategoryListing implements Serializable {
    public static final int $stable = 8;

    private List<CategoryListingRecords> records;
    private ContentCoversMeta meta;
    private HashMap<Integer, ContentCoversMicrositeDataDetails> microsite_data;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDataCategoryListing)) {
            return false;
        }
        ContentDataCategoryListing contentDataCategoryListing = (ContentDataCategoryListing) obj;
        if (!Intrinsics.areEqual(this.records, contentDataCategoryListing.records)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, contentDataCategoryListing.meta)) {
            return false;
        }
        // The last comparison is returned directly, so equal records and meta leave the answer to
        // the microsite maps.
        return Intrinsics.areEqual(this.microsite_data, contentDataCategoryListing.microsite_data);
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it show up in this object and in
     * its hash.
     */
    public final HashMap<Integer, ContentCoversMicrositeDataDetails> getMicrositeData() {
        return this.microsite_data;
    }

    public final List<CategoryListingRecords> getRecords() {
        return this.records;
    }

    /**
     * Combines with the 31-based pattern and adds microsite_data last without a multiply; null
     * records, null meta and an empty map give 0, since an empty HashMap hashes to 0.
     */
    public final int hashCode() {
        List<CategoryListingRecords> list = this.records;
        int micrositeHash = 0;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        ContentCoversMeta contentCoversMeta = this.meta;
        int hashCode2 = (hashCode + (contentCoversMeta == null ? 0 : contentCoversMeta.hashCode())) * 31;
        HashMap<Integer, ContentCoversMicrositeDataDetails> hashMap = this.microsite_data;
        if (hashMap != null) {
            micrositeHash = hashMap.hashCode();
        }
        return hashCode2 + micrositeHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDataCategoryListing(records=");
        builder.append(this.records);
        builder.append(", meta=");
        builder.append(this.meta);
        builder.append(", microsite_data=");
        builder.append(this.microsite_data);
        builder.append(')');
        return builder.toString();
    }
}
