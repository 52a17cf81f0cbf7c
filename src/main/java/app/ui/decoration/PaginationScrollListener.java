package app.ui.decoration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * A scroll listener for RecyclerView that asks for the next page when the end of the list is reached.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {


    /**
     * @return true if the last page has been reached
     */
    public abstract boolean isLastPage();

    /**
     * @return true if a request to load more items is currently processing
     */
    public abstract boolean isLoading();

    /**
     * This method is called on a pagination load
     */
    public abstract void loadNextPage();

    public abstract LinearLayoutManager getLayoutManager();

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // Idle reports false, while dragging and settling report true; any other state is ignored.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                onScrollingChanged(false);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                onScrollingChanged(true);
                break;
        }
    }

    /**
     * Called from {@link #onScrollStateChanged(RecyclerView, int)} when the list is idle,
     * dragged or settling.
     *
     * @param isScrolling true if the RecyclerView is scrolling currently.
     */
    public void onScrollingChanged(boolean isScrolling) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // only react to downward scrolls
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and scroll events with no vertical movement never trigger a load.
        if (dy <= 0)
            return;

        LinearLayoutManager mLayoutManager = getLayoutManager();
        if (mLayoutManager != null) {
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

            // A load is requested when the last item is in view, no load is running, more pages
            // remain and the list has at least 4 items. For example, with 3 items visible from
            // position 7 and 10 in total, 7 + 3 >= 10, so the next page loads. Scrolling on
            // further can call it again once isLoading is false.
            if (!isLoading() && !isLastPage()
                    && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && totalItemCount >= 4) {
                loadNextPage();
            }
        }
    }
}
