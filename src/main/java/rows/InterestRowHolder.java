/*
 * Binds a CommonTitleAndSubHeadWrapper into the row's binding: every call to onItemSelected writes
 * the title and puts a new horizontal LinearLayoutManager and InterestAdapter on the inner list.
 * The click handler given to the constructor goes unchanged to each new adapter, so taps reach the
 * holder's owner directly.
 */
package rows;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.RowRecyclerWithTitleBinding;
import app.ui.decoration.ItemSelectionListener;
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper;
import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu;
import interest.InterestAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The explore screen's categories row: a title and a horizontal list of categories; a tapped
 * category goes to onInterestClick with its name and id.
 */
public final class InterestRowHolder extends RecyclerView.ViewHolder implements ItemSelectionListener {
    public final RowRecyclerWithTitleBinding binding;
    public final Function2<String, Integer, Unit> onInterestClick;

    public InterestRowHolder(RowRecyclerWithTitleBinding binding, Function2<String, Integer, Unit> onInterestClick) {
        super(binding.rootView);
        this.binding = binding;
        this.onInterestClick = onInterestClick;
    }

    /** Shows the row's title and its categories (the wrapper's object). */
    @Override
    public void onItemSelected(CommonTitleAndSubHeadWrapper item) {
        // A non-zero resource id wins over the plain title; 0 is never a valid resource id, so it
        // means there is none.
        if (item.getTitleResId() != 0) {
            binding.tvTitle.setText(item.getTitleResId());
        } else {
            binding.tvTitle.setText(item.getTitle());
        }
        // Generics are erased, so this cast checks only that the object is a List, or null.
        List<FreshOnAppDataMainMenu> categories = (List<FreshOnAppDataMainMenu>) item.getAnyObject();
        // A new manager and adapter on each bind reset the inner list's scroll position for a
        // recycled row.
        binding.commonRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        binding.commonRecycler.setAdapter(new InterestAdapter(categories, onInterestClick));
    }
}
