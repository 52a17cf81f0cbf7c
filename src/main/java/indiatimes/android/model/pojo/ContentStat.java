/*
 * Holds four int counters as a value type. Every field is a primitive, so equals, hashCode and
 * toString need no null handling.
 */
package indiatimes.android.model.pojo;


public final class ContentStat {
    public static final int $stable = 0;

    private int comment_count;

    private int read_time;

    private int share_count;

    private int view_count;

    /**
     * Folds comment_count, read_time, share_count and view_count as h = h * 31 + field. With
     * counts 1, 2, 3 and 4 the steps give 33, then 1026, then 31806 + 4 = 31810. Large counts wrap
     * silently in int arithmetic.
     */
    @Override
    public final int hashCode() {
        return (((((this.comment_count * 31) + this.read_time) * 31) + this.share_count) * 31) + this.view_count;
    }

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("ContentStat(comment_count=");
        f.append(this.comment_count);
        f.append(", read_time=");
        f.append(this.read_time);
        f.append(", share_count=");
        f.append(this.share_count);
        f.append(", view_count=");
        return f.append(this.view_count).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentStat)) {
            return false;
        }
        ContentStat contentStat = (ContentStat) obj;
        if (this.comment_count != contentStat.comment_count) {
            return false;
        }
        if (this.read_time != contentStat.read_time) {
            return false;
        }
        if (this.share_count != contentStat.share_count) {
            return false;
        }
        if (this.view_count != contentStat.view_count) {
            return false;
        }
        return true;
    }
}
