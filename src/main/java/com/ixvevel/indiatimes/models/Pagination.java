/*
 * Holds the "pg" paging block as four raw strings for the current page, page size, total items and
 * total pages. Callers parse them into numbers before doing any paging math.
 */
package com.ixvevel.indiatimes.models;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

public class Pagination extends BusinessObject {
    private static final long serialVersionUID = 1L;

    @SerializedName("cp")
    private String countPage;

    @SerializedName("pp")
    private String perPage;

    public String getCountPage() {
        return countPage;
    }

    public String getPerPage() {
        return perPage;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public String getTotalPages() {
        return totalPages;
    }

    @SerializedName("tr")
    private String totalItems;

    @SerializedName("tp")
    private String totalPages;


}
