/*
 * Attaches one row click listener to a RecyclerView and routes every row tap, plus clicks injected
 * from inside rows, to a single OnItemClickListener. The instance is stored as a tag on the
 * RecyclerView, so addTo, removeFrom and injectClick all find the same object. Child views get the
 * shared click listener as they attach to the window.
 */
package in.slike.player.ui.models;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.slike.player.ui.R;

/**
 * Item clicks for a RecyclerView without a listener in each view holder: a tap on a row, or an
 * action inside a row passed on with {@link #injectClick}, reaches one listener with the row's
 * position and what was clicked (the row's view, a menu item, a button).
 */
public class ItemClickSupport {
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, Object extras);
    }

    private final RecyclerView recyclerView;
    /**
     * Null until set; taps and injected clicks are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * One listener instance shared by every row.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // v is always a direct child of the RecyclerView, since only attached children get
            // this listener.
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            // Rows that are being removed or not yet laid out report NO_POSITION and are skipped,
            // so the listener never gets -1.
            if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Replaces any click listener the row set on its root view, and runs again
                    // each time a recycled row reattaches.
                    view.setOnClickListener(onClickListener);
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag makes the RecyclerView hold this instance, which lets static methods find it by
        // view alone.
        recyclerView.setTag(R.id.item_click_support, this);
        // Rows already attached before this call get no listener until they attach again.
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * Calling it twice returns the same instance, so a listener is never added twice.
     */
    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    /**
     * Returns the removed instance, or null when none was attached.
     */
    public static ItemClickSupport removeFrom(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support != null) {
            view.removeOnChildAttachStateChangeListener(support.attachListener);
            // Clearing the tag makes a later addTo build a fresh instance.
            view.setTag(R.id.item_click_support, null);
        }
        return support;
    }

    /**
     * Reports a click inside the row at position, with what was clicked, to the RecyclerView's
     * listener.
     */
    public static void injectClick(RecyclerView view, int position, Object extras) {
        // A null view or one without support makes this a no-op.
        ItemClickSupport support = view == null ? null : (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support != null && support.onItemClickListener != null)
            support.onItemClickListener.onItemClicked(view, position, extras);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        // Returns this so calls can chain, as in addTo(rv).setOnItemClickListener(listener).
        return this;
    }
}
