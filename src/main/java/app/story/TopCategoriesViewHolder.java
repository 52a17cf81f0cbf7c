/*
 * Holds the title and nested list of a top-categories row.
 */
package app.story;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

public final class TopCategoriesViewHolder extends RecyclerView.ViewHolder {
  public final RecyclerView categoriesRecycler;

  public final TextView categoriesTitle;

  public TopCategoriesViewHolder(View view) {
    super(view);
    // This is a plain RecyclerView, not the HorizontalCustomRecyclerView used by the section
    // holders.
    this.categoriesRecycler = (RecyclerView) view.findViewById(R.id.top_categores_recycler);
    this.categoriesTitle = (TextView) view.findViewById(R.id.tv_top_categories);
  }
}
