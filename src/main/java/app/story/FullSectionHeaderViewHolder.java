/*
 * Holds a section header, with title, subtitle and view-all text, above a horizontal list of
 * items.
 */
package app.story;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.widgetsHelper.HorizontalCustomRecyclerView;

public final class FullSectionHeaderViewHolder extends RecyclerView.ViewHolder {
  public final RelativeLayout header;
  public final HorizontalCustomRecyclerView recyclerView;

  public final TextView titleView;

  public final TextView viewAllView;

  /**
   * The lookups require the layout to contain the header RelativeLayout and the
   * HorizontalCustomRecyclerView under these ids.
   */
  public FullSectionHeaderViewHolder(View view) {
    super(view);
    this.header = (RelativeLayout) view.findViewById(R.id.rl_header);
    // The nested list is found by id here. Its adapter and contents are set elsewhere.
    this.recyclerView = (HorizontalCustomRecyclerView) view.findViewById(R.id.common_recycler);
    this.titleView = (TextView) view.findViewById(R.id.tv_title);
    this.viewAllView = (TextView) view.findViewById(R.id.tv_view_all);
    this.subtitleView = (TextView) view.findViewById(R.id.tv_subtitle);
    TextView buttonView = (TextView) view.findViewById(R.id.tv_button);
  }
  /**
   * Declared after the constructor, but still assigned in it, as every final field must be.
   */
  public final TextView subtitleView;
}
