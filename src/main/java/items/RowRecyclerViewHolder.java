/*
 * Built with the row's binding and the show-click function. Each call to onItemSelected fills the
 * row from a wrapper and makes a new horizontal layout manager and a new BrowseShowsAdapter, which
 * receives the click function.
 */
package items;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * The explore screen's shows row: a title and a horizontal list of shows; a tapped show goes to
 * onShowClick.
 */
public final class RowRecyclerViewHolder extends RecyclerView.ViewHolder implements ItemSelectionListener {
    public final RowRecyclerWithTitleBinding binding;
    public final Function1<RalroTorHeader, Unit> onShowClick;

    public RowRecyclerViewHolder(RowRecyclerWithTitleBinding binding, Function1<RalroTorHeader, Unit> onShowClick) {
        super(binding.rootView);
        this.binding = binding;
        this.onShowClick = onShowClick;
    }

    /** Shows the row's title and its list of shows (the wrapper's object). */
    @Override
    public void onItemSelected(CommonTitleAndSubHeadWrapper item) {
        // A nonzero resource id wins over the plain title; 0 means there is no resource.
        if (item.getTitleResId() != 0) {
            binding.tvTitle.setText(item.getTitleResId());
        } else {
            binding.tvTitle.setText(item.getTitle());
        }
        // The wrapper's object must be a list of ContentVideoRecords for the adapter to bind its
        // rows.
        List<ContentVideoRecords> shows = (List<ContentVideoRecords>) item.getAnyObject();
        binding.commonRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        binding.commonRecycler.setAdapter(new BrowseShowsAdapter(shows, onShowClick));
        // The list is shown only after its layout manager and adapter are in place.
        binding.commonRecycler.setVisibility(View.VISIBLE);
    }
}
