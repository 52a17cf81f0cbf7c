/*
 * Wraps the row view unchanged; it has no fields and no bind step.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of a list's trailing row (the load-more view), which binds nothing. */
public class EmptyView extends RecyclerView.ViewHolder {

    public EmptyView(View itemView) {
        super(itemView);
    }
}
