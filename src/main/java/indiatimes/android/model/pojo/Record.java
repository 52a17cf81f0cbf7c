/*
 * Represents one content record with a list of author ids, int category and content ids, nested
 * content_stat, content_type, date_data and media_ids objects, and several String fields. equals,
 * hashCode and toString all walk the thirteen fields in declaration order, so nested objects take
 * part through their own equals and hashCode.
 */
package indiatimes.android.model.pojo;



import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Record {
    public static final int $stable = 8;

    /**
     * Compared with List.equals, so [1, 2] and [2, 1] make two records unequal even with every
     * other field equal.
     */
    private List<Integer> author_ids;
    private int category_id;
    private int content_id;
    private ContentStat content_stat;
    private ContentType content_type;
    private DateData date_data;
    private String guid;
    private String headline1;
    private MediaIds media_ids;
    private int parent_category_id;
    private String photo_credit;
    private String summary;
    private String summary_text;

    @Override
    public final int hashCode() {
        // Thirteen-field fold with multiplier 31 in declaration order; each field's weight is 31
        // to the power of the fields after it, so parent_category_id 1 alone adds 31^3 = 29791 and
        // summary_text adds its hash unscaled.
        return this.summary_text.hashCode() + (((((this.media_ids.hashCode() + (((this.date_data.hashCode() + ((this.content_type.hashCode() + ((this.content_stat.hashCode() + ((((this.author_ids.hashCode() * 31) + this.category_id) * 31) + this.content_id) * 31)) * 31)) * 31) * 31 + this.guid.hashCode()) * 31 + this.headline1.hashCode()) * 31) * 31) + this.parent_category_id) * 31 + this.photo_credit.hashCode()) * 31 + this.summary.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Record(author_ids=");
        sb.append(this.author_ids);
        sb.append(", category_id=");
        sb.append(this.category_id);
        sb.append(", content_id=");
        sb.append(this.content_id);
        sb.append(", content_stat=");
        sb.append(this.content_stat);
        sb.append(", content_type=");
        sb.append(this.content_type);
        sb.append(", date_data=");
        sb.append(this.date_data);
        sb.append(", guid=");
        sb.append(this.guid);
        sb.append(", headline1=");
        sb.append(this.headline1);
        sb.append(", media_ids=");
        sb.append(this.media_ids);
        sb.append(", parent_category_id=");
        sb.append(this.parent_category_id);
        sb.append(", photo_credit=");
        sb.append(this.photo_credit);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", summary_text=");
        return sb.append(this.summary_text).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Record)) {
            return false;
        }
        Record record = (Record) obj;
        // Ints use ==, objects use null-safe Intrinsics.areEqual, and media_ids equality falls to
        // MediaIds comparing its six ids; evaluation stops at the first mismatch.
        return Intrinsics.areEqual(this.author_ids, record.author_ids) && this.category_id == record.category_id && this.content_id == record.content_id && Intrinsics.areEqual(this.content_stat, record.content_stat) && Intrinsics.areEqual(this.content_type, record.content_type) && Intrinsics.areEqual(this.date_data, record.date_data) && Intrinsics.areEqual(this.guid, record.guid) && Intrinsics.areEqual(this.headline1, record.headline1) && Intrinsics.areEqual(this.media_ids, record.media_ids) && this.parent_category_id == record.parent_category_id && Intrinsics.areEqual(this.photo_credit, record.photo_credit) && Intrinsics.areEqual(this.summary, record.summary) && Intrinsics.areEqual(this.summary_text, record.summary_text);
    }
}
