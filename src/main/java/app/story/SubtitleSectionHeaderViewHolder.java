/*
 * Holds a section header with a title and a subtitle above a horizontal list.
 */
package app.story;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.widgetsHelper.HorizontalCustomRecyclerView;

public final class SubtitleSectionHeaderViewHolder extends RecyclerView.ViewHolder {
  public final RelativeLayout header;
  public final HorizontalCustomRecyclerView recyclerView;
  public final TextView subtitleView;
  public final TextView titleView;

  /**
   * The lookups follow the shared header layout ids, so the layout must contain rl_header and
   * common_recycler with the cast types.
   */
  public SubtitleSectionHeaderViewHolder(View view) {
    super(view);
    this.header = (RelativeLayout) view.findViewById(R.id.rl_header);
    this.recyclerView = (HorizontalCustomRecyclerView) view.findViewById(R.id.common_recycler);
    this.titleView = (TextView) view.findViewById(R.id.tv_title);
    TextView viewAllView = (TextView) view.findViewById(R.id.tv_view_all);
    // The subtitle is kept as a field, unlike in SectionHeaderViewHolder.
    this.subtitleView = (TextView) view.findViewById(R.id.tv_subtitle);
    TextView buttonView = (TextView) view.findViewById(R.id.tv_button);
  }
}
