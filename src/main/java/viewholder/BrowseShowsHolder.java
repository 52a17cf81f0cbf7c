/*
 * Takes its binding and a click callback at creation. Each onItemSelected sets the title, pulls
 * the show records out of the wrapper and puts a new BrowseShowsAdapter on the horizontal list.
 */
package viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RowRecyclerWithTitleBinding;
import app.ui.decoration.ItemSelectionListener;
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper;
import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import shows.video.adapter.BrowseShowsAdapter;

/**
 * A titled horizontal list of shows with a "view all" action; a tap opens the show. The row's wrapper gives the title and, as anyObject, the list.
 */
public final class BrowseShowsHolder extends RecyclerView.ViewHolder implements ItemSelectionListener {
    public final RowRecyclerWithTitleBinding binding;
    public final Function1<RalroTorHeader, Unit> onItemClick;

    public BrowseShowsHolder(RowRecyclerWithTitleBinding binding, Function1<RalroTorHeader, Unit> onItemClick) {
        super(binding.rootView);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onItemSelected(CommonTitleAndSubHeadWrapper item) {
        // A positive resource id is turned into text and wins over the plain title. Otherwise the
        // title is shown, even when it is null.
        binding.tvTitle.setText(item.getTitleResId() > 0 ? binding.tvTitle.getContext().getString(item.getTitleResId()) : item.getTitle());
        List<ContentVideoRecords> records = new ArrayList<>();
        // Only ContentVideoRecords elements are kept and other elements are skipped. A null or
        // non-List object gives an empty list.
        if (item.getAnyObject() instanceof List) {
            for (Object o : (List<?>) item.getAnyObject()) {
                if (o instanceof ContentVideoRecords) {
                    records.add((ContentVideoRecords) o);
                }
            }
        }
        RecyclerView recycler = binding.commonRecycler;
        // The layout manager is set only when none exists, so a recycled holder keeps the
        // horizontal one it already has.
        if (recycler.getLayoutManager() == null) {
            recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // A new adapter is made on every bind, so nothing from the previous list carries over.
        recycler.setAdapter(new BrowseShowsAdapter(records, onItemClick));
    }
}
