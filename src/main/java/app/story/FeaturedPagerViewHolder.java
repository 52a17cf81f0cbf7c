/*
 * Holds the title, view pager and page indicator of a featured carousel row.
 */
package app.story;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.widgetsHelper.ExtendedViewPager;
import indiatimes.android.view.widgetsHelper.PagerIndicator;

public final class FeaturedPagerViewHolder extends RecyclerView.ViewHolder {
  public final ExtendedViewPager pager;

  /**
   * The indicator and title fields are declared below the constructor. Being final, each must
   * still be assigned here exactly once.
   */
  public FeaturedPagerViewHolder(View view) {
    super(view);
    this.titleView = (TextView) view.findViewById(R.id.tv_featured_title);
    this.pager = (ExtendedViewPager) view.findViewById(R.id.pager);
    this.indicator = (PagerIndicator) view.findViewById(R.id.ll_indicator);
  }

  public final PagerIndicator indicator;

  public final TextView titleView;
}
