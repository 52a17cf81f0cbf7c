/*
 * Shares the row list, change notices and fallback view holders among the ListItem adapters;
 * subclasses lay out and bind their own section types and pass every other type up here. The view
 * type of a row is its SectionType ordinal, so onCreateViewHolder and the subclasses compare
 * against ordinals.
 */
package app.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemRangeChange;
import adapter.ListItem;
import app.story.BasicViewHolder;
import com.ixvevel.indiatimes.R;
import section.SectionType;

/**
 * Base of the adapters whose rows are ListItems: a row's view type is the ordinal of its section
 * type. The list is replaced whole by setItems, or with the range that changed by updateWidgets.
 */
public abstract class ContentWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ListItem> widgets = new ArrayList<>();

    /** The rows, under the name the click listeners read them by. */
    public List<ListItem> getItems() {
        return widgets;
    }

    public void setItems(List<ListItem> items) {
        widgets = items;
        // A whole replacement carries no diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Takes the new list and tells the view only of the rows the change names; a change that
     * names none redraws the whole list.
     */
    public void updateWidgets(List<ListItem> items, ItemRangeChange change) {
        // The notices go out in a fixed order, removal first, then insertion, then the one changed
        // row, and RecyclerView reads each in turn; so an insert position counts rows after the
        // removal. For example, six rows with removeStart 2, removeCount 3, addStart 2 and
        // addCount 1 leave four rows, the new one at position 2.
        widgets = items;
        boolean notified = false;
        if (change.getRemoveStart() >= 0 && change.getRemoveCount() > 0) {
            notifyItemRangeRemoved(change.getRemoveStart(), change.getRemoveCount());
            notified = true;
        }
        if (change.getAddStart() >= 0 && change.getAddCount() > 0) {
            notifyItemRangeInserted(change.getAddStart(), change.getAddCount());
            notified = true;
        }
        if (change.getChangedPosition() >= 0) {
            notifyItemChanged(change.getChangedPosition());
            notified = true;
        }
        // A change whose starts are all negative or whose counts are zero, such as -1 everywhere,
        // sent no notice, so the whole list is redrawn instead.
        if (!notified) {
            notifyDataSetChanged();
        }
    }

    /**
     * A row of a type that the subclass does not lay out gets an empty view; its adapters hand
     * such types up here. The loading placeholder (WIDGET_LOADING_SHIMMER, 0) is laid out here for
     * all of them, as a BasicViewHolder that the subclasses bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SectionType.WIDGET_LOADING_SHIMMER.ordinal()) {
            return new BasicViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.inflate_shimmer_common, parent, false));
        }
        // An empty View keeps RecyclerView from failing on a type nobody lays out; the anonymous
        // subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    /** Rows that the subclass does not bind show nothing to bind. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal shifts if SectionType's constants are reordered, so a view type only means
        // something within one build.
        return widgets.get(position).type.ordinal();
    }
}
