package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryHeaderRowItemBinding

/**
 * The feed's category header row; the adapter sets its "see all" click on bind.
 */
class CategoryHeaderHolder(val binding: CategoryHeaderRowItemBinding) :
    RecyclerView.ViewHolder(binding.root)
