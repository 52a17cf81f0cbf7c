/*
 * Holds a title, a description and a horizontal list for one search row.
 */
package app.story;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.widgetsHelper.HorizontalCustomRecyclerView;

public final class HorizontalRecyclerViewHolder extends RecyclerView.ViewHolder {
  public final TextView descView;

  public final HorizontalCustomRecyclerView recyclerView;

  public final TextView titleView;

  public HorizontalRecyclerViewHolder(View view) {
    super(view);
    this.titleView = (TextView) view.findViewById(R.id.tv_title);
    this.descView = (TextView) view.findViewById(R.id.tv_desc);
    // The list id differs from the common_recycler id used by the section header holders.
    this.recyclerView = (HorizontalCustomRecyclerView) view.findViewById(R.id.search_most_recycler);
  }
}
