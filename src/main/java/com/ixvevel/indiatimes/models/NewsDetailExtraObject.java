/*
 * Bundles the items and context of a news detail screen into one Serializable value whose fields
 * are set once. The constructor's argument order differs from the field order: items, section URL,
 * template, widget flag, item id, analytics text. Adjacent String arguments can therefore be
 * swapped without a compile error.
 */
package com.ixvevel.indiatimes.models;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsDetailExtraObject implements Serializable {

    /**
     * final fixes only the reference. The list is stored as passed, and Java serialization
     * succeeds only if each element is itself serializable.
     */
    private final ArrayList<?> newsdetailItems;
    private final String SectionUrl;
    private final String NewsItemId;
    private final String template;
    private final String analyticsText;
    private final boolean isFromWidget ;

    public NewsDetailExtraObject(ArrayList<?> newsdetailItems, String SectionUrl , String template, boolean isFromWidget, String NewsItemId, String analyticsText) {
        this.newsdetailItems = newsdetailItems;
        this.SectionUrl = SectionUrl;
        this.isFromWidget = isFromWidget ;
        this.NewsItemId = NewsItemId;
        this.analyticsText = analyticsText;
        this.template = template;
    }

    public boolean isFromWidget(){
        return isFromWidget;
    }

    public ArrayList<?> getNewsdetailItems() {
        return newsdetailItems;
    }

    public String getSectionUrl(){
        return SectionUrl ;
    }

    public String getTemplate(){
        return template;
    }

    public String getNewsItemId() {
        return NewsItemId;
    }

    public String getAnalyticsText() {
        return analyticsText;
    }
}
