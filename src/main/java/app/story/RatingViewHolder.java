/*
 * Holds a rating row: its text and separate pros and cons containers.
 */
package app.story;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

public final class RatingViewHolder extends RecyclerView.ViewHolder {
  public final LinearLayout cons;
  public final TextView ratingText;
  public final View root;
  public final LinearLayout pros;

  public RatingViewHolder(View view) {
    super(view);
    this.root = view;
    this.ratingText = (TextView) view.findViewById(R.id.tv_rating_text);
    // Pros and cons are LinearLayouts, so child views can be added to each list.
    this.pros = (LinearLayout) view.findViewById(R.id.ll_pros);
    this.cons = (LinearLayout) view.findViewById(R.id.ll_cons);
  }
}
