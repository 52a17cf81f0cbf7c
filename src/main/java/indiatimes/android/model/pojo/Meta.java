/*
 * Every Meta equals every other, so hashCode returns the same constant 0 to stay consistent with
 * equals, and toString shows no contents.
 */
package indiatimes.android.model.pojo;

/**
 * The meta object of a home category answer. Data1 only keeps, compares and prints it, so it has
 * no fields of its own.
 */
public final class Meta {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof Meta;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Meta()";
    }
}
