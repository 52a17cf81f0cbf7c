package indiatimes.android.model.pojo;

import android.support.v4.media.d_2;
import android.support.v4.media.e_2;

import androidx.activity.m_2;
import androidx.recyclerview.widget.b_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds publish and update date strings, lists and int timestamps. equals and hashCode both cover
 * all sixteen fields in declaration order.
 */
public final class DateData {
    public static final int $stable = 8;
    private String main_publish_date;
    private String publish_date;

    private List<String> publish_date_ago;

    private String publish_date_amp;

    private String publish_date_display;

    private String publish_date_ga;

    private String publish_date_ist;
    private String publish_date_meta;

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
        // main_publish_date is dereferenced directly, so a null value throws here.
        int i = this.main_publish_date.hashCode() * 31;
        int i1 = m_2.i(this.publish_date, i, 31);
        // The list fields take part in the same fold between the string fields, so their element
        // order affects the hash.
        int g = b_2.g(this.publish_date_ago, i1, 31);
        int i2 = m_2.i(this.publish_date_amp, g, 31);
        int i3 = m_2.i(this.publish_date_display, i2, 31);
        int i4 = m_2.i(this.publish_date_ga, i3, 31);
        int i5 = m_2.i(this.publish_date_ist, i4, 31);
        // publish_date_timestamp is added after the publish string fields and then multiplied by
        // 31 before the update fields begin.
        int i6 = (m_2.i(this.publish_date_meta, i5, 31) + this.publish_date_timestamp) * 31;
        int i7 = m_2.i(this.updated_at, i6, 31);
        int g1 = b_2.g(this.updated_at_ago, i7, 31);
        int i8 = m_2.i(this.updated_at_amp, g1, 31);
        int i9 = m_2.i(this.updated_at_display, i8, 31);
        int i10 = m_2.i(this.updated_at_ist, i9, 31);
        // updated_at_timestamp is added last without a multiply. Overflow in the running total
        // wraps silently.
        return m_2.i(this.updated_at_meta, i10, 31) + this.updated_at_timestamp;
    }

    @Override
    public final String toString() {
        // Each field is printed in declaration order. The lists print through their own toString.
        StringBuilder f = e_2.f("DateData(main_publish_date=");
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
        return d_2.f(f, this.updated_at_timestamp, ')');
    }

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
