/*
 * Wraps one boolean, isShowVideoHeader, and derives equals, hashCode and toString from it alone,
 * so any two instances with the same flag are interchangeable as map keys.
 */
package indiatimes.android.model.pojo;

import android.support.v4.media.StringBuilderHelper;

import text.BooleanStringHelper;

public final class VideoHeader {
    public static final int $stable = 0;
    private boolean isShowVideoHeader;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("VideoHeader(isShowVideoHeader=");
        return BooleanStringHelper.appendAndClose(builder, this.isShowVideoHeader, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoHeader)) {
            return false;
        }
        if (this.isShowVideoHeader != ((VideoHeader) obj).isShowVideoHeader) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // true gives 1 and false gives 0. The early return and the final ternary agree, so the
        // result is the flag as 0 or 1.
        boolean showVideoHeader = this.isShowVideoHeader;
        if (showVideoHeader) {
            return 1;
        }
        return showVideoHeader ? 1 : 0;
    }
}
