/*
 * Groups four lists, authors, categories, media and records, into one value whose equality and
 * hash come from those lists in that order. List.equals compares element by element, so two Data
 * objects are equal only when each pair of lists holds equal elements in the same order.
 */
package indiatimes.android.model.pojo;



import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Data {
    public static final int $stable = 8;

    private List<Author> authors;

    private List<Category> categories;

    private List<Media> media;
    private List<Record> records;

    /**
     * All four lists must be non-null. Four empty lists each hash to 1, giving ((1 * 31 + 1) * 31
     * + 1) * 31 + 1 = 30784.
     */
    @Override
    public final int hashCode() {
        return this.records.hashCode() + ((this.authors.hashCode() * 31 + this.categories.hashCode()) * 31 + this.media.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("Data(authors=");
        f.append(this.authors);
        f.append(", categories=");
        f.append(this.categories);
        f.append(", media=");
        f.append(this.media);
        f.append(", records=");
        f.append(this.records);
        f.append(')');
        return f.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Data)) {
            return false;
        }
        Data data = (Data) obj;
        if (!Intrinsics.areEqual(this.authors, data.authors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, data.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media, data.media)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.records, data.records)) {
            return false;
        }
        return true;
    }
}
