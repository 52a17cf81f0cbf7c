/*
 * Holder whose item view is the StoryTextView at the root of a StoryTextBinding.
 */
package app.story;

import androidx.recyclerview.widget.RecyclerView;

import indiatimes.android.view.customViews.StoryTextView;

import viewbinding.StoryTextBinding;

public final class StoryTextViewHolder extends RecyclerView.ViewHolder {
  public StoryTextViewHolder(StoryTextBinding binding) {
    // The binding's root must be a StoryTextView, or this cast throws.
    super((StoryTextView) binding.root);
    this.binding = binding;
  }

  public final StoryTextBinding binding;
}
