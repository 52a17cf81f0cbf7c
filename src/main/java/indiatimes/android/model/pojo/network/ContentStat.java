/*
 * Holds engagement numbers for a piece of content: a buzz view count, comment, share and view
 * counts, a read time and a velocity value. Getters cover read time, share count and view count.
 * The other fields are read only by toString, equals and hashCode.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentStat implements Serializable{

    public static final int $stable = 0;
    private int buzzview_count;
    private long comment_count;

    private long read_time;

    private long share_count;
    /**
     * The only floating-point field. equals compares it with Double.compare, so NaN equals NaN
     * while 0.0 and -0.0 differ, which matches hashing its raw bits.
     */
    private double velocity;

    private long view_count;

    public final long getReadTime() {
        return this.read_time;
    }

    public final long getShareCount() {
        return this.share_count;
    }

    public final long getViewCount() {
        return this.view_count;
    }

    @Override
    public final String toString() {
        return "ContentStat(buzzview_count=" + this.buzzview_count + ", comment_count=" + this.comment_count + ", read_time=" + this.read_time + ", share_count=" + this.share_count + ", velocity=" + this.velocity + ", view_count=" + this.view_count + ')';
    }

    @Override
    public final int hashCode() {
        int result = this.buzzview_count * 31;
        long commentCount = this.comment_count;
        // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does.
        // For 2^32 + 1 both halves are 1, so the value contributes 0, the same as a zero count.
        result = (result + (int)(commentCount ^ commentCount >>> 32)) * 31;
        long bits = this.read_time;
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = this.share_count;
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        // Velocity is hashed by its IEEE bit pattern so the hash agrees with the Double.compare
        // test in equals.
        bits = Double.doubleToLongBits(this.velocity);
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = this.view_count;
        return result + (int)(bits ^ bits >>> 32);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ContentStat)) {
                return false;
            } else {
                ContentStat stat = (ContentStat)o;
                if (this.buzzview_count != stat.buzzview_count) {
                    return false;
                } else if (this.comment_count != stat.comment_count) {
                    return false;
                } else if (this.read_time != stat.read_time) {
                    return false;
                } else if (this.share_count != stat.share_count) {
                    return false;
                } else if (Double.compare(this.velocity, stat.velocity) != 0) {
                    return false;
                } else {
                    return this.view_count == stat.view_count;
                }
            }
        } else {
            return true;
        }
    }
}
