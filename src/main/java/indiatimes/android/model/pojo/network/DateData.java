/*
 * Holds a publish time and an update time as a serializable value object. Each time is kept in
 * several string forms, a list of strings and an int timestamp. equals, hashCode and toString walk
 * the fields in one sequence: the seven publish_date fields, then the seven updated_at fields.
 * Equal instances therefore hash alike, and any single differing field makes two instances
 * unequal. Two getters expose the updated_at_ist string and the publish timestamp.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DateData implements Serializable {
    /**
     * Static, so equals, hashCode, toString and serialization all leave it out.
     */
    public static final int $stable = 8;
    private String publish_date;
    /**
     * Compared and hashed by list content. Null is accepted by equals, hashCode and toString.
     */
    private List<String> publish_date_ago;
    private String publish_date_amp;
    private String publish_date_display;
    private String publish_date_ga;
    private String publish_date_ist;
    private String publish_date_meta;
    /**
     * A primitive int, so it defaults to 0 and is compared with != rather than areEqual.
     */
    private int publish_date_timestamp;
    private String updated_at;
    private List<String> updated_at_ago;
    private String updated_at_amp;
    private String updated_at_display;
    private String updated_at_ist;
    private String updated_at_meta;
    private int updated_at_timestamp;

    @Override
    public final int hashCode() {
        // The first field's hash is multiplied by 31 on this line, and each later line adds one
        // field and multiplies again. Null strings and lists count as 0, so an instance whose
        // fields are all null or 0 hashes to 0.
        int result = (this.publish_date == null ? 0 : this.publish_date.hashCode()) * 31;
        // publish_date_ago and updated_at_ago are null-checked as well, matching equals.
        result = (result + (this.publish_date_ago == null ? 0 : this.publish_date_ago.hashCode())) * 31;
        result = (result + (this.publish_date_amp == null ? 0 : this.publish_date_amp.hashCode())) * 31;
        result = (result + (this.publish_date_display == null ? 0 : this.publish_date_display.hashCode())) * 31;
        result = (result + (this.publish_date_ga == null ? 0 : this.publish_date_ga.hashCode())) * 31;
        result = (result + (this.publish_date_ist == null ? 0 : this.publish_date_ist.hashCode())) * 31;
        // publish_date_timestamp is added as a raw int after publish_date_meta. With every earlier
        // field null and a timestamp of 5, this line gives (0*31+5)*31=155.
        result = ((result + (this.publish_date_meta == null ? 0 : this.publish_date_meta.hashCode())) * 31
                + this.publish_date_timestamp) * 31;
        result = (result + (this.updated_at == null ? 0 : this.updated_at.hashCode())) * 31;
        result = (result + (this.updated_at_ago == null ? 0 : this.updated_at_ago.hashCode())) * 31;
        result = (result + (this.updated_at_amp == null ? 0 : this.updated_at_amp.hashCode())) * 31;
        result = (result + (this.updated_at_display == null ? 0 : this.updated_at_display.hashCode())) * 31;
        result = (result + (this.updated_at_ist == null ? 0 : this.updated_at_ist.hashCode())) * 31;
        // updated_at_timestamp is added last with no multiply, so it shifts the result by its own
        // value.
        return (result + (this.updated_at_meta == null ? 0 : this.updated_at_meta.hashCode())) * 31
                + this.updated_at_timestamp;
    }

    @Override
    public final String toString() {
        // Prints the fields in the same order as equals and hashCode; null fields print as "null".
        StringBuilder builder = new StringBuilder("DateData(publish_date=");
        builder.append(this.publish_date);
        builder.append(", publish_date_ago=");
        builder.append(this.publish_date_ago);
        builder.append(", publish_date_amp=");
        builder.append(this.publish_date_amp);
        builder.append(", publish_date_display=");
        builder.append(this.publish_date_display);
        builder.append(", publish_date_ga=");
        builder.append(this.publish_date_ga);
        builder.append(", publish_date_ist=");
        builder.append(this.publish_date_ist);
        builder.append(", publish_date_meta=");
        builder.append(this.publish_date_meta);
        builder.append(", publish_date_timestamp=");
        builder.append(this.publish_date_timestamp);
        builder.append(", updated_at=");
        builder.append(this.updated_at);
        builder.append(", updated_at_ago=");
        builder.append(this.updated_at_ago);
        builder.append(", updated_at_amp=");
        builder.append(this.updated_at_amp);
        builder.append(", updated_at_display=");
        builder.append(this.updated_at_display);
        builder.append(", updated_at_ist=");
        builder.append(this.updated_at_ist);
        builder.append(", updated_at_meta=");
        builder.append(this.updated_at_meta);
        builder.append(", updated_at_timestamp=");
        builder.append(this.updated_at_timestamp);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Returns the update time in its _ist string form, which may be null.
     */
    public final String getUpdatedAtIst() {
        return this.updated_at_ist;
    }

    /**
     * Returns 0 when no timestamp was assigned, since the field is a primitive int.
     */
    public final int getPublishDateTimestamp() {
        return this.publish_date_timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check comes first. A null argument or another class fails instanceof and
        // returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof DateData)) {
            return false;
        } else {
            DateData that = (DateData) other;
            // Fields are checked in the same order as hashCode, and the method stops at the first
            // mismatch. areEqual treats two nulls as equal.
            if (!Intrinsics.areEqual(this.publish_date, that.publish_date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publish_date_ago, that.publish_date_ago)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publish_date_amp, that.publish_date_amp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publish_date_display, that.publish_date_display)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publish_date_ga, that.publish_date_ga)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publish_date_ist, that.publish_date_ist)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publish_date_meta, that.publish_date_meta)) {
                return false;
            } else if (this.publish_date_timestamp != that.publish_date_timestamp) {
                return false;
            } else if (!Intrinsics.areEqual(this.updated_at, that.updated_at)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updated_at_ago, that.updated_at_ago)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updated_at_amp, that.updated_at_amp)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updated_at_display, that.updated_at_display)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updated_at_ist, that.updated_at_ist)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updated_at_meta, that.updated_at_meta)) {
                return false;
            } else {
                // The last field. Reaching this line means all thirteen earlier fields matched.
                return this.updated_at_timestamp == that.updated_at_timestamp;
            }
        }
    }
}
