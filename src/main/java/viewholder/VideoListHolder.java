/*
 * Binds one titled row whose items sit in a nested horizontal list: onItemSelected sets the title,
 * pulls the video records out of the wrapper, and then either refills the nested adapter or builds
 * one. The click callback given to the constructor goes to every adapter this holder creates.
 */
package viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RowRecyclerWithTitleBinding;
import app.ui.decoration.ItemSelectionListener;
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import shows.video.adapter.TrendingHorizontalVideoAdapter;

/**
 * A titled horizontal list of videos; a tap opens the video. The row's wrapper gives the title and, as anyObject, the list.
 */
public final class VideoListHolder extends RecyclerView.ViewHolder implements ItemSelectionListener {
    public final RowRecyclerWithTitleBinding binding;
    public final Function1<ContentVideoRecords, Unit> onItemClick;

    public VideoListHolder(RowRecyclerWithTitleBinding binding, Function1<ContentVideoRecords, Unit> onItemClick) {
        super(binding.rootView);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onItemSelected(CommonTitleAndSubHeadWrapper item) {
        // A positive titleResId wins over the plain title; zero or a negative id falls back to
        // getTitle().
        binding.tvTitle.setText(item.getTitleResId() > 0 ? binding.tvTitle.getContext().getString(item.getTitleResId()) : item.getTitle());
        List<ContentVideoRecords> records = new ArrayList<>();
        // Anything that is not a List, and any element that is not a ContentVideoRecords, is
        // dropped, so a bad payload gives an empty row rather than a cast failure.
        if (item.getAnyObject() instanceof List) {
            for (Object o : (List<?>) item.getAnyObject()) {
                if (o instanceof ContentVideoRecords) {
                    records.add((ContentVideoRecords) o);
                }
            }
        }
        RecyclerView recycler = binding.commonRecycler;
        // A recycled holder already has its adapter, so only the data is swapped and redrawn; the
        // layout manager is set on the first bind only.
        if (recycler.getAdapter() instanceof TrendingHorizontalVideoAdapter) {
            TrendingHorizontalVideoAdapter adapter = (TrendingHorizontalVideoAdapter) recycler.getAdapter();
            adapter.videos = records;
            adapter.notifyDataSetChanged();
        } else {
            recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recycler.setAdapter(new TrendingHorizontalVideoAdapter(records, onItemClick));
        }
    }
}
