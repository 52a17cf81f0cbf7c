/*
 * Minimal holder that only gives RecyclerView a view to recycle.
 */
package app.story;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BasicViewHolder extends RecyclerView.ViewHolder {
  public BasicViewHolder(View view) {
    super(view);
  }
}
