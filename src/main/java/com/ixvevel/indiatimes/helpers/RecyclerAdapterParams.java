/*
 * Pairs one data object with the RecyclerTemplate that picks its view, so a recycler adapter can
 * choose the layout per item and bind the object to it; both values can be replaced through
 * setters.
 */
package com.ixvevel.indiatimes.helpers;

import com.ixvevel.indiatimes.managers.RecyclerViewManager;

public class RecyclerAdapterParams {
    private Object object;
    private RecyclerViewManager.RecyclerTemplate viewTemplate;

    public RecyclerAdapterParams(Object object, RecyclerViewManager.RecyclerTemplate viewTemplate) {
        this.object = object;
        this.viewTemplate = viewTemplate;
    }

    public RecyclerViewManager.RecyclerTemplate getViewTemplate() {
        return viewTemplate;
    }

    public void setTemplate(RecyclerViewManager.RecyclerTemplate viewTemplate) {
        this.viewTemplate = viewTemplate;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
