/*
 * Holds one flag that says whether a footer is shown; equality, hash and text form depend only on
 * that boolean.
 */
package indiatimes.android.model.pojo;

import android.support.v4.media.StringBuilderHelper;

import text.BooleanStringHelper;

public final class VideoFooter {
    public static final int $stable = 0;
    private boolean isShowFooter;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("VideoFooter(isShowFooter=");
        return BooleanStringHelper.appendAndClose(builder, this.isShowFooter, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFooter)) {
            return false;
        }
        if (this.isShowFooter != ((VideoFooter) obj).isShowFooter) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both branches give the same mapping: true hashes to 1 and false to 0, so equal instances
        // get equal hashes.
        boolean showFooter = this.isShowFooter;
        if (showFooter) {
            return 1;
        }
        return showFooter ? 1 : 0;
    }
}
