/*
 * Carries one boolean flag, isShowLatestVideoHeader; equality, hashing and text form depend on
 * that flag alone.
 */
package indiatimes.android.model.pojo;


import util.StringBuilderUtils;

public final class LatestVideoHeader {
    public static final int $stable = 0;

    private boolean isShowLatestVideoHeader;

    @Override
    public final int hashCode() {
        // Gives 1 for true and 0 for false; the first return catches true, so the conditional
        // below only ever sees false.
        boolean showHeader = this.isShowLatestVideoHeader;
        if (showHeader) {
            return 1;
        }
        return showHeader ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LatestVideoHeader(isShowLatestVideoHeader=");
        // StringBuilderUtils.appendBooleanAndClose receives the builder, the flag and the closing
        // ')', and its returned String is the result.
        return StringBuilderUtils.appendBooleanAndClose(sb, this.isShowLatestVideoHeader, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatestVideoHeader)) {
            return false;
        }
        return this.isShowLatestVideoHeader == ((LatestVideoHeader) obj).isShowLatestVideoHeader;
    }
}
