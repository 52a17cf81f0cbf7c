/*
 * Both fields are public and final, so a value is fixed once built; the row view is held as given.
 */
package com.ixvevel.indiatimes.fbvideos.videomanage.meta;

import android.view.View;

/** The list position and row view of the video that plays. */
public class CurrentItemMetaData implements MetaData {

    public final int indexOfCurrentItem;
    public final View currentItemView;

    public CurrentItemMetaData(int indexOfCurrentItem, View currentItemView) {
        this.indexOfCurrentItem = indexOfCurrentItem;
        this.currentItemView = currentItemView;
    }
}
