/*
 * Holds one selectable option: the root view, an image, a border overlay and a title.
 */
package app.story;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
  public final ImageView borderView;

  public final ImageView image;

  /**
   * Kept so that click handling or styling can target the whole row.
   */
  public final View root;

  public final TextView titleView;

  public OptionViewHolder(View v) {
    super(v);
    this.root = v;
    this.image = (ImageView) v.findViewById(R.id.iv_image);
    this.borderView = (ImageView) v.findViewById(R.id.borderview);
    this.titleView = (TextView) v.findViewById(R.id.tv_option_title);
  }
}
