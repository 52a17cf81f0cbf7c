/*
 * Holds the icon, name and follow label of one category row.
 */
package app.story;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
  public final ImageView icon;

  public final TextView followView;
  public final TextView nameView;
  /**
   * The three ids must resolve to views of the cast types, or construction fails.
   */
  public CategoryViewHolder(View view) {
    super(view);
    this.icon = (ImageView) view.findViewById(R.id.iv_category);
    this.nameView = (TextView) view.findViewById(R.id.tv_name);
    this.followView = (TextView) view.findViewById(R.id.tv_follow);
  }
}
