/*
 * Binds a list that it holds by reference: each row shows the item's caption and a square picture,
 * and each view holder gets its click listener once. The picture size text is computed once per
 * adapter and reused in every bind.
 */
package interest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.ixvevel.indiatimes.R;

import common.CoroutineScopeFactory;
import explore.ItemClickListener;
import image.ImageUrlBuilder;
import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu;
import interestrow.InterestViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The categories of the explore screen's categories row; a tap gives onItemClick the category's
 * name and id (ItemClickListener kind 1).
 */
public final class InterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<FreshOnAppDataMainMenu> items;
    public final Function2<String, Integer, Unit> onItemClick;
    private final String imageParams;

    public InterestAdapter(List<FreshOnAppDataMainMenu> items, Function2<String, Integer, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
        int size = CoroutineScopeFactory.dpToPx(80);
        // For example, if dpToPx(80) gives 240, the text is w=240&h=240&cc=1&q=100.
        this.imageParams = "w=" + size + "&h=" + size + "&cc=1&q=100";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_row_explore_category_item, parent, false);
        InterestViewHolder holder = new InterestViewHolder(view);
        // The listener gets the holder rather than a position, since the row a recycled view shows
        // changes with every bind.
        view.setOnClickListener(new ItemClickListener(this, holder, 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes an InterestViewHolder.
        InterestViewHolder interestHolder = (InterestViewHolder) holder;
        FreshOnAppDataMainMenu item = items.get(position);
        interestHolder.title.setText(item.getCaption());
        // The address is built from the fixed image host, the item's media path and the shared
        // size text.
        CoroutineScopeFactory.loadImage(interestHolder.image, ImageUrlBuilder.build("https://images.example", item.getMediaPath(), imageParams), null, null, null, null, 62);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
