/*
 * A RecyclerView holder for a keyword row that keeps its binding for later binding calls.
 */
package ui.explore;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.IntertestKeywordRowBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final IntertestKeywordRowBinding binding;

    public BindingViewHolder(IntertestKeywordRowBinding intertestKeywordRowBinding) {
        // The binding's root is cast to ConstraintLayout, so any other root type throws
        // ClassCastException.
        super((ConstraintLayout) intertestKeywordRowBinding.root);
        this.binding = intertestKeywordRowBinding;
    }
}
