/*
 * Holds two text views inside a FrameLayout item view.
 */
package app.story;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoTextViewHolder extends RecyclerView.ViewHolder {
  public final TextView firstView;
  public final TextView secondView;

  public TwoTextViewHolder(TextView tv1 , TextView tv2 , FrameLayout fl) {
    // The FrameLayout is the item view. The two TextViews are stored as passed, with no lookup.
    super(fl);
    this.firstView = tv1;
    this.secondView = tv2;
  }
}
