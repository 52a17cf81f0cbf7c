/*
 * Shows a load-more footer: inflates a layout holding a progress bar and tints its spinner on
 * every bind, ignoring position and item.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

public class NewsListLoadMore extends BaseRecyclerViewHolder{

    public NewsListLoadMore(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup parent) {
        return getViewHolder(R.layout.load_more, parent);
    }

    @Override
    public void onItemViewCalled(View view, int position, Object object) {

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // SRC_ATOP keeps the drawable's shape and alpha while replacing its colour with the splash
        // progress colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ResourcesCompat.getColor
                (getResources(), R.color.progressbar_color_splash, null), PorterDuff.Mode.SRC_ATOP);
    }
}
