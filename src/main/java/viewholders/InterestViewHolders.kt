/*
 * Each holder only keeps its view binding and passes binding.root to RecyclerView.ViewHolder, so
 * the adapter reaches a row's views through binding, with no view lookups held in the holder.
 */
package viewholders

import androidx.recyclerview.widget.RecyclerView
import com.ixvevel.indiatimes.databinding.InflateInterestRowItemBinding
import com.ixvevel.indiatimes.databinding.InflateInterestsRowFooterBinding
import com.ixvevel.indiatimes.databinding.InflateInterestsRowHeaderBinding

/**
 * The rows of the interests list: header, category item (also the "see all" row) and footer;
 * InterestsAdapter binds them.
 */
class HeaderViewHolder(val binding: InflateInterestsRowHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

class ItemViewHolder(val binding: InflateInterestRowItemBinding) :
    RecyclerView.ViewHolder(binding.root)

class FooterViewHolder(val binding: InflateInterestsRowFooterBinding) :
    RecyclerView.ViewHolder(binding.root)
