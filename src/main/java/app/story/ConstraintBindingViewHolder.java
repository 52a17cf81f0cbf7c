/*
 * Holder whose item view is the root of a ConstraintBinding.
 */
package app.story;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.ConstraintBinding;

public final class ConstraintBindingViewHolder extends RecyclerView.ViewHolder {
  public ConstraintBindingViewHolder(ConstraintBinding binding) {
    // The binding's root must be a ConstraintLayout, or this cast throws.
    super((ConstraintLayout) binding.root);
    this.binding = binding;
  }

  public final ConstraintBinding binding;
}
