/*
 * Holds an item's publish and update dates as string fields, two lists of strings and two int
 * timestamps, and gives the whole set value semantics. equals compares all sixteen fields in
 * declaration order and exits at the first difference. hashCode folds the same sixteen fields in
 * the same order with the multiplier 31, and toString prints them in that order. The updated_at
 * group mirrors the publish_date group, except that only the publish side has main_publish_date
 * and publish_date_ga.
 */
package indiatimes.android.model.pojo;



import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DateData {
    public static final int $stable = 8;
    private String main_publish_date;
    private String publish_date;

    /**
     * A list rather than a single string. It enters equals and hashCode through List.equals and
     * List.hashCode, so element order matters.
     */
    private List<String> publish_date_ago;

    private String publish_date_amp;

    private String publish_date_display;

    private String publish_date_ga;

    private String publish_date_ist;
    private String publish_date_meta;

    /**
     * Stored as int, so it is compared with != and added directly into the hash. It cannot hold a
     * value above Integer.MAX_VALUE.
     */
    private int publish_date_timestamp;
    private String updated_at;
    private List<String> updated_at_ago;

    private String updated_at_amp;

    private String updated_at_display;

    private String updated_at_ist;
    private String updated_at_meta;

    private int updated_at_timestamp;

    /**
     * Every string and list field is dereferenced without a null check, so all fourteen must be
     * non-null before hashCode is called.
     */
    @Override
    public final int hashCode() {
        int i = this.main_publish_date.hashCode() * 31;
        int i1 = (i + this.publish_date.hashCode()) * 31;
        int g = (i1 + this.publish_date_ago.hashCode()) * 31;
        int i2 = (g + this.publish_date_amp.hashCode()) * 31;
        int i3 = (i2 + this.publish_date_display.hashCode()) * 31;
        int i4 = (i3 + this.publish_date_ga.hashCode()) * 31;
        int i5 = (i4 + this.publish_date_ist.hashCode()) * 31;
        // publish_date_timestamp is added in the same step as publish_date_meta, which keeps the
        // declaration order. Seven multiplications follow it, so two objects differing by 1 only
        // in this field have hashes that differ by 31 to the seventh power, wrapped to 32 bits.
        int i6 = ((i5 + this.publish_date_meta.hashCode()) * 31 + this.publish_date_timestamp) * 31;
        int i7 = (i6 + this.updated_at.hashCode()) * 31;
        int g1 = (i7 + this.updated_at_ago.hashCode()) * 31;
        int i8 = (g1 + this.updated_at_amp.hashCode()) * 31;
        int i9 = (i8 + this.updated_at_display.hashCode()) * 31;
        int i10 = (i9 + this.updated_at_ist.hashCode()) * 31;
        // updated_at_timestamp is the only field added without a following multiply, so changing
        // it by 1 changes the hash by exactly 1.
        return (i10 + this.updated_at_meta.hashCode()) * 31 + this.updated_at_timestamp;
    }

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("DateData(main_publish_date=");
        f.append(this.main_publish_date);
        f.append(", publish_date=");
        f.append(this.publish_date);
        f.append(", publish_date_ago=");
        f.append(this.publish_date_ago);
        f.append(", publish_date_amp=");
        f.append(this.publish_date_amp);
        f.append(", publish_date_display=");
        f.append(this.publish_date_display);
        f.append(", publish_date_ga=");
        f.append(this.publish_date_ga);
        f.append(", publish_date_ist=");
        f.append(this.publish_date_ist);
        f.append(", publish_date_meta=");
        f.append(this.publish_date_meta);
        f.append(", publish_date_timestamp=");
        f.append(this.publish_date_timestamp);
        f.append(", updated_at=");
        f.append(this.updated_at);
        f.append(", updated_at_ago=");
        f.append(this.updated_at_ago);
        f.append(", updated_at_amp=");
        f.append(this.updated_at_amp);
        f.append(", updated_at_display=");
        f.append(this.updated_at_display);
        f.append(", updated_at_ist=");
        f.append(this.updated_at_ist);
        f.append(", updated_at_meta=");
        f.append(this.updated_at_meta);
        f.append(", updated_at_timestamp=");
        return f.append(this.updated_at_timestamp).append(')').toString();
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
     * argument, so the two list fields are compared element by element.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateData)) {
            return false;
        }
        DateData dateData = (DateData) obj;
        if (!Intrinsics.areEqual(this.main_publish_date, dateData.main_publish_date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publish_date, dateData.publish_date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publish_date_ago, dateData.publish_date_ago)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publish_date_amp, dateData.publish_date_amp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publish_date_display, dateData.publish_date_display)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publish_date_ga, dateData.publish_date_ga)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publish_date_ist, dateData.publish_date_ist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publish_date_meta, dateData.publish_date_meta)) {
            return false;
        }
        // The timestamps are ints compared by value. Every other field goes through Intrinsics.areEqual.
        if (this.publish_date_timestamp != dateData.publish_date_timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updated_at, dateData.updated_at)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updated_at_ago, dateData.updated_at_ago)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updated_at_amp, dateData.updated_at_amp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updated_at_display, dateData.updated_at_display)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updated_at_ist, dateData.updated_at_ist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updated_at_meta, dateData.updated_at_meta)) {
            return false;
        }
        if (this.updated_at_timestamp != dateData.updated_at_timestamp) {
            return false;
        }
        return true;
    }
}
