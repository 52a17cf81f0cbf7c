/*
 * Holds a section header with a title and a view-all link above a horizontal list.
 */
package app.story;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.widgetsHelper.HorizontalCustomRecyclerView;

public final class ViewAllSectionHeaderViewHolder extends RecyclerView.ViewHolder {
  public final RelativeLayout header;
  public final HorizontalCustomRecyclerView recyclerView;

  public final TextView titleView;

  public final TextView viewAllView;

  /**
   * The ids must resolve to a RelativeLayout, a HorizontalCustomRecyclerView and TextViews, or the
   * casts throw.
   */
  public ViewAllSectionHeaderViewHolder(View view) {
    super(view);
    this.header = (RelativeLayout) view.findViewById(R.id.rl_header);
    this.recyclerView = (HorizontalCustomRecyclerView) view.findViewById(R.id.common_recycler);
    this.titleView = (TextView) view.findViewById(R.id.tv_title);
    // viewAllView is kept so that callers can attach a click action to it.
    this.viewAllView = (TextView) view.findViewById(R.id.tv_view_all);
    TextView subtitleView = (TextView) view.findViewById(R.id.tv_subtitle);
    TextView buttonView = (TextView) view.findViewById(R.id.tv_button);
  }
}
