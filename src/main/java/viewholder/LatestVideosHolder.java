/*
 * Lays videos out two to a row and keeps its adapter across binds, putting each new list into the
 * existing adapter instead of building a new one every time.
 */
package viewholder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RowRecyclerWithTitleBinding;
import app.ui.decoration.ItemSelectionListener;
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import shows.video.adapter.TrendingVideoListAdapter;

/**
 * The latest videos, two to a row, under their title and a "view all" action; a tap opens the video. The row's wrapper gives the title and, as anyObject, the list.
 */
public final class LatestVideosHolder extends RecyclerView.ViewHolder implements ItemSelectionListener {
    public final RowRecyclerWithTitleBinding binding;
    public final Function1<ContentVideoRecords, Unit> onItemClick;

    public LatestVideosHolder(RowRecyclerWithTitleBinding binding, Function1<ContentVideoRecords, Unit> onItemClick) {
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
        // Only ContentVideoRecords elements are kept. A null or non-List object gives an empty
        // grid.
        if (item.getAnyObject() instanceof List) {
            for (Object o : (List<?>) item.getAnyObject()) {
                if (o instanceof ContentVideoRecords) {
                    records.add((ContentVideoRecords) o);
                }
            }
        }
        RecyclerView recycler = binding.commonRecycler;
        // When the recycler already holds this adapter, its videos list is replaced and
        // notifyDataSetChanged redraws every item, since no per-item change is worked out.
        if (recycler.getAdapter() instanceof TrendingVideoListAdapter) {
            TrendingVideoListAdapter adapter = (TrendingVideoListAdapter) recycler.getAdapter();
            adapter.videos = records;
            adapter.notifyDataSetChanged();
        } else {
            // On the first bind, or when the recycler holds some other adapter, the two-column
            // grid is set up here. This is the only place it is set, so later binds keep it.
            recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), 2));
            recycler.setAdapter(new TrendingVideoListAdapter(records, onItemClick));
        }
    }
}
