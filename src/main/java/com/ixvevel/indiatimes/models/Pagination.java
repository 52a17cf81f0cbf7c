package com.ixvevel.indiatimes.models;

import com.google.gson.w.c;
import com.library.basemodels.BusinessObject;

/**
 * Paging data from the "pg" object. All four values are kept as strings, so arithmetic needs
 * parsing and a null check first.
 */
public class Pagination extends BusinessObject {
    private static final long serialVersionUID = 1L;

    @c("cp")
    private String countPage;

    @c("pp")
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

    @c("tr")
    private String totalItems;

    @c("tp")
    private String totalPages;


}
