/*
 * Carries paging values: page size, next page number, page count and two record totals. Getters
 * exist only for next_page, total_records and total_page. limit and total are read only by
 * toString, equals and hashCode.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

public final class ContentPaginate implements Serializable {

    public static final int $stable = 0;

   private int limit;

    private int next_page;

    private int total_page;

    private int total_records;

    private int total;

    public final int getNextPage() {
        return this.next_page;
    }

    public final int getTotalRecords() {
        return this.total_records;
    }

    public final int getTotalPages() {
        return this.total_page;
    }

    @Override
    public final String toString() {
        return "ContentPaginate(limit=" + this.limit + ", next_page=" + this.next_page + ", total_page=" + this.total_page + ", total_records=" + this.total_records + ", total=" + this.total + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the five ints in declaration order with multiplier 31. For limit 10, next_page 2,
        // total_page 5, total_records 48 and total 48 this gives ((((10*31+2)*31+5)*31+48)*31+48)
        // = 9301133.
        int limit = this.limit;
        int result = limit * 31 + this.next_page;
        result = result * 31 + this.total_page;
        result = result * 31 + this.total_records;
        return result * 31 + this.total;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ContentPaginate)) {
                return false;
            } else {
                ContentPaginate paginate = (ContentPaginate)o;
                // All five ints must match, and the first mismatch returns false.
                if (this.limit != paginate.limit) {
                    return false;
                } else if (this.next_page != paginate.next_page) {
                    return false;
                } else if (this.total_page != paginate.total_page) {
                    return false;
                } else if (this.total_records != paginate.total_records) {
                    return false;
                } else {
                    return this.total == paginate.total;
                }
            }
        } else {
            return true;
        }
    }
}
