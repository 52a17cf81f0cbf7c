/*
 * Holds an image and its HTML credit line.
 */
package app.story;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.HtmlTextView;

public final class ImageCreditViewHolder extends RecyclerView.ViewHolder {
   public final HtmlTextView credit;
  public final ImageView image;

  public ImageCreditViewHolder(View view) {
    super(view);
    this.image = (ImageView) view.findViewById(R.id.iv_image);
    // The credit view must be an HtmlTextView, or the cast throws.
    this.credit = (HtmlTextView) view.findViewById(R.id.tv_credit);
  }
}
