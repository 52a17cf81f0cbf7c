/*
 * Holds one int total, which alone drives equality, hashing and the text form.
 */
package indiatimes.android.model.pojo.network;

public final class ContentCoversMeta {
    private int total;

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof ContentCoversMeta)) {
            return false;
        } else {
            ContentCoversMeta contentCoversMeta = (ContentCoversMeta) that;
            return this.total == contentCoversMeta.total;
        }
    }

    @Override
    public int hashCode() {
        // The hash is the total itself, so a total of 12 hashes to 12, and equal totals always
        // give equal hashes.
        return total;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ContentCoversMeta(total=").append(total);
        sb.append(')');
        return sb.toString();
    }
}
