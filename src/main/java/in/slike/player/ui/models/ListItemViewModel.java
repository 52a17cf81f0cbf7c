/*
 * Builds a LiveData paged list from ListItemDataSourceFactory with 20-item pages, a 20-item
 * initial load and placeholders enabled, running fetches on a five-thread pool. The network and
 * initial-load states are switchMapped onto whichever data source the factory posted last, so when
 * a new source is created observers follow its state without subscribing again. The pool is shut
 * down when the ViewModel is cleared.
 */
package in.slike.player.ui.models;

import androidx.lifecycle.Transformations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import in.slike.player.v3.network.NetworkState;
import in.slike.player.v3core.Stream;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ListItemViewModel extends ViewModel {
    private ListItemDataSourceFactory itemDataSourceFactory;
    /**
     * Fetch executor for the paged list; it comes from newFixedThreadPool, so the cast to
     * ExecutorService in onCleared holds.
     */
    private Executor executor = Executors.newFixedThreadPool(5);

    public LiveData<PagedList<Stream>> itemPagedList;
    public LiveData<ListItemDataSource> liveDataSource;
    private LiveData<NetworkState> networkState;
    private LiveData<NetworkState> initialState;

    public ListItemViewModel(String url) {
        itemDataSourceFactory = new ListItemDataSourceFactory(url);
        liveDataSource = itemDataSourceFactory.getItemLiveDataSource();
        // switchMap follows the current source only while the resulting LiveData has an active
        // observer.
        networkState = Transformations.switchMap(liveDataSource, ListItemViewModel::mapNetworkState);
        initialState = Transformations.switchMap(liveDataSource, ListItemViewModel::mapInitialLoading);

        PagedList.Config pagedListConfig = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(ListItemDataSource.PAGE_SIZE)
                .setPageSize(ListItemDataSource.PAGE_SIZE)
                .build();

        itemPagedList = (new LivePagedListBuilder(itemDataSourceFactory, pagedListConfig))
                .setFetchExecutor( executor)
                .build();
    }

    public LiveData<PagedList<Stream>> getLiveData() {
        return itemPagedList;
    }

    public LiveData<NetworkState> getNetworkState() {
        return networkState;
    }

    public LiveData<NetworkState> getInitialLoadingState() {
        return initialState;
    }

    /**
     * Used as switchMap functions; each returns the matching LiveData of the given source.
     */
    private static LiveData mapNetworkState(ListItemDataSource listItemDataSource) {
        return listItemDataSource.getNetworkState();
    }

    private static LiveData mapInitialLoading(ListItemDataSource listItemDataSource) { return listItemDataSource.getInitialLoading(); }

    public void removeItemAt(PagedListAdapter adapter, int position) {
        adapter.notifyItemRemoved(position);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        ((ExecutorService) executor).shutdown();
    }
}
