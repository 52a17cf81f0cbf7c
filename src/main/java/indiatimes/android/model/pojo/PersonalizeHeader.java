/*
 * Carries a single isVisible boolean; equals, hashCode and toString depend on nothing else, so two
 * headers with the same flag compare equal.
 */
package indiatimes.android.model.pojo;


import util.StringBuilderUtils;

public final class PersonalizeHeader {
    public static final int $stable = 8;

    private boolean isVisible;

    @Override
    public final int hashCode() {
        // True returns 1 at once; false falls through to the conditional, which then yields 0.
        boolean visible = this.isVisible;
        if (visible) {
            return 1;
        }
        return visible ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PersonalizeHeader(isVisible=");
        return StringBuilderUtils.appendBooleanAndClose(sb, this.isVisible, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalizeHeader)) {
            return false;
        }
        return this.isVisible == ((PersonalizeHeader) obj).isVisible;
    }
}
