/*
 * Finds the title, divider and nested RecyclerView of the titled-list row once, when the holder is
 * made; the inner list gets no adapter or layout manager here.
 */
package app.story;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

/**
 * A story's horizontal list of gallery pictures, in the titled-list row (row_inflate_recycler_with_title_common).
 */
public final class HorizontalListViewHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final View divider;
  public final RecyclerView recycler;

  public HorizontalListViewHolder(View view) {
    super(view);
    this.title = (TextView) view.findViewById(R.id.tv_title);
    this.divider = view.findViewById(R.id.divider);
    this.recycler = (RecyclerView) view.findViewById(R.id.common_recycler);
  }
}
