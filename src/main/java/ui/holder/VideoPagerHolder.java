/*
 * The binding, sizes, click callback and paddings are fixed when the row is made. Each bind fills
 * the header and the pager from a wrapper, and the holder keeps reusing the one pager adapter it
 * made.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.category.StoryPagerAdapter;
import app.databinding.ContentBinding;
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The trending stories row of a category list: a pager of story cards, each pagerWidth by
 * pagerHeight; a tapped card goes to onVideoClick. endSpace and padding are the pager's side
 * paddings, set when the row is made.
 */
public final class VideoPagerHolder extends RecyclerView.ViewHolder {
    public final ContentBinding binding;
    public final int pagerWidth;
    public final int pagerHeight;
    public final Function1<? super ContentVideoRecords, Unit> onVideoClick;
    public final int endSpace;
    public final int padding;

    public VideoPagerHolder(ContentBinding binding, int pagerWidth, int pagerHeight,
                            Function1<? super ContentVideoRecords, Unit> onVideoClick, int endSpace, int padding) {
        super(binding.root);
        this.binding = binding;
        this.pagerWidth = pagerWidth;
        this.pagerHeight = pagerHeight;
        this.onVideoClick = onVideoClick;
        this.endSpace = endSpace;
        this.padding = padding;
    }

    /**
     * Shows the wrapper's title and its stories (the wrapper's object). The pager adapter is made
     * on the first bind and refilled on later ones.
     */
    public void bind(CommonTitleAndSubHeadWrapper wrapper) {
        // A resource id above 0 wins over the text title. With neither, the header keeps whatever
        // an earlier bind set.
        if (wrapper.getTitleResId() > 0) {
            binding.header.setText(wrapper.getTitleResId());
        } else if (wrapper.getTitle() != null) {
            binding.header.setText(wrapper.getTitle());
        }
        Object data = wrapper.getAnyObject();
        // Anything that is not a List, null included, shows as an empty pager. The element type is
        // not checked here.
        List<ContentVideoRecords> stories = data instanceof List ? (List<ContentVideoRecords>) data : Collections.emptyList();
        // The adapter stays on the pager when the holder is recycled, so it is made only when
        // missing, and later binds only replace its items.
        StoryPagerAdapter adapter = (StoryPagerAdapter) binding.pager.getAdapter();
        if (adapter == null) {
            adapter = new StoryPagerAdapter(pagerWidth, pagerHeight, onVideoClick);
            binding.pager.setAdapter(adapter);
        }
        // The indicator count comes from the same list the adapter gets, so dots and pages match;
        // an empty list gives zero dots.
        binding.pagerIndicator.setItemCount(stories.size());
        // The sizes passed here are the same fields the adapter was built with.
        adapter.updateItems(stories, pagerWidth, pagerHeight);
    }
}
