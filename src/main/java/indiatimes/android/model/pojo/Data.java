package indiatimes.android.model.pojo;

import android.support.v4.media.e_2;

import androidx.recyclerview.widget.b_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds four lists. equals compares each list, and hashCode mixes all four in the order authors,
 * categories, media, records.
 */
public final class Data {
    public static final int $stable = 8;

    private List<Author> authors;

    private List<Category> categories;

    private List<Media> media;
    private List<Record> records;

    @Override
    public final int hashCode() {
        // authors and records have hashCode() called on them directly, so a null authors or
        // records list throws here.
        return this.records.hashCode() + b_2.g(this.media, b_2.g(this.categories, this.authors.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The lists are printed through their own toString, so printing a large list prints every
        // element.
        StringBuilder f = e_2.f("Data(authors=");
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
