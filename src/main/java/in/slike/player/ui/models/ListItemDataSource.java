/*
 * Supplies the paged list with MediaConfig pages fetched from baseUrl by Volley GET requests of
 * the form ?json=1&page=N&rows=20. Each response is parsed as a JSON array; entries whose stream
 * has no media get a second parse whose result is cached in ConfigLoader, which is where the
 * adapter reads row data. Progress is posted to two LiveData: networkState for every load and
 * initialLoad for the first page only. The ukey field, shared by all loads of one instance, holds
 * the first id of the last delivered page and blocks a repeated page.
 */
package in.slike.player.ui.models;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import in.slike.player.v3.network.NetworkState;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IStreamListener;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import com.android.volley.toolbox.StringRequest;

public class ListItemDataSource extends PageKeyedDataSource<Integer, MediaConfig> {


    private static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 20;

    /**
     * Written with postValue, which may be called from the paging fetch threads that run
     * loadInitial, loadBefore and loadAfter.
     */
    public MutableLiveData<NetworkState> networkState = new MutableLiveData<>();
    public MutableLiveData<NetworkState> initialLoad = new MutableLiveData<>();
    private final String TAG = getClass().getSimpleName();
    private String strFilters = "";
    /**
     * First id of the last page handed to paging; empty until the first page is delivered.
     */
    private String ukey = "";
    private String baseUrl;

    public ListItemDataSource() {

    }

    public ListItemDataSource(String baseUrl) {
        setBaseUrl(baseUrl);
    }

    public void setFilters(String strFilters) {
        this.strFilters = strFilters != null?strFilters:"";
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void loadInitial(LoadInitialParams<Integer> params,
                            final LoadInitialCallback<Integer, MediaConfig> callback) {

        // The initial load asks for page 1 with PAGE_SIZE rows, ignoring the size hint in params,
        // and gives 2 as the next key and no previous key.
        int startPage = FIRST_PAGE;

        String finalUrl = baseUrl +
                "?json=1" +
                "&page=" + startPage +
                "&rows=" + PAGE_SIZE;

        networkState.postValue(NetworkState.LOADING);
        initialLoad.postValue(NetworkState.LOADING);

        loadRequest(finalUrl, callback, null, startPage + 1);

    }

    /**
     * Sends one GET request and passes the parsed page to whichever callback is not null, with
     * nextPage as the adjacent key; startTime is taken before queueing and handed to Stream
     * parsing.
     */
    private void loadRequest(String finalUrl, LoadInitialCallback<Integer, MediaConfig> initialCallback,
                             LoadCallback<Integer, MediaConfig> callback, Integer nextPage) {
        long startTime = System.currentTimeMillis();

        // 0 is a GET request
        StringRequest request = new StringRequest(
            0, finalUrl,
            response -> {

                if (response != null && !response.isEmpty()) {

                    List<MediaConfig> posts = createListItemList(response, startTime);

                    if (posts != null) {
                        // A page whose first id equals the previous page's first id is taken as a
                        // repeat: if page 3 returns the same first item as page 2, it is not
                        // delivered, ukey stays unchanged and networkState becomes ERROR.
                        if (ukey.isEmpty() || !posts.get(0).getId().equalsIgnoreCase(ukey)) {
                            ukey = posts.get(0).getId();
                            if (initialCallback != null) {
                                initialCallback.onResult(posts, null, nextPage);
                                initialLoad.postValue(NetworkState.LOADED);
                            } else if (callback != null) {
                                callback.onResult(posts, nextPage);
                            }
                            networkState.postValue(NetworkState.LOADED);
                        } else {
                            if (initialCallback != null) {
                                initialLoad.postValue(NetworkState.EMPTY);
                            }
                            this.networkState.postValue(NetworkState.ERROR);
                        }

                    } else {
                        // Reached when createListItemList returned null, so no callback runs for
                        // this key.
                        if (initialCallback != null) {
                            initialLoad.postValue(NetworkState.EMPTY);
                        }
                        networkState.postValue(NetworkState.ERROR);
                    }

                } else {
                    if (initialCallback != null) {
                        initialLoad.postValue(NetworkState.EMPTY);
                    }
                    networkState.postValue(NetworkState.ERROR);
                }
            },
            error -> {

                // On a Volley failure networkState becomes NETWORK_ERROR, and for the first page
                // initialLoad is set to NETWORK_ERROR last.
                if (initialCallback != null) {
                    initialLoad.postValue(NetworkState.ERROR);
                }
                networkState.postValue(NetworkState.NETWORK_ERROR);
                if (initialCallback != null) {
                    initialLoad.postValue(NetworkState.NETWORK_ERROR);
                }
            });

        Volley.get().addToRequestQueue(request);
    }


    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, final PageKeyedDataSource.LoadCallback<Integer, MediaConfig> callback) {
        String finalUrl = baseUrl +
                "?json=1" +
                "&page=" + params.key +
                "&rows=" + PAGE_SIZE;


        networkState.postValue(NetworkState.LOADING);
        // Page 1 has nothing before it, so its previous key is null; for page 4 the previous key
        // is 3.
        loadRequest(finalUrl, null, callback, params.key > 1 ? params.key - 1 : null);

    }

    public void loadAfter(final LoadParams<Integer> params, final LoadCallback<Integer, MediaConfig> callback) {
        String finalUrl = baseUrl +
                "?json=1" +
                "&page=" + params.key +
                "&rows=" + PAGE_SIZE;


        networkState.postValue(NetworkState.LOADING);
        // The next key is one past the requested page, so page 2 is followed by 3; loadInitial
        // starts these keys at 2.
        loadRequest(finalUrl, null, callback, params.key > 1 ? params.key + 1 : null);
    }


    /**
     * Turns a JSON array into MediaConfig items that carry id, poster and thumbnail, skipping
     * entries Stream.parseStream rejects. An empty array, an all-skipped result or any exception
     * gives null, which loadRequest treats as a failed page.
     */
    public List<MediaConfig> createListItemList(String strJson, long startTime) {

        try {
            JSONArray jsonArray = new JSONArray(strJson);
            int lenArray = jsonArray.length();
            if (lenArray == 0) return null;

            List<MediaConfig> storyList = new ArrayList<>();
            for (int jIndex = 0; jIndex < lenArray; jIndex++) {
                Stream stream = Stream.parseStream(null, null, jsonArray.optJSONObject(jIndex), startTime, null);
                if (stream == null) continue;

                MediaConfig media = new MediaConfig().setSlikeID(stream.getId())
                        .setPoster(stream.getPoster())
                        .setThumb(stream.getThumb());
                if (!stream.isMediaExists()) {
                    // This parse reports through the listener, so the stream may be cached after
                    // the page is delivered; a row bound before then is shown cleared by the
                    // adapter.
                    Stream.parseStream(stream, null, null, startTime, new IStreamListener() {
                        @Override
                        public void onStreamLoaded(Stream newStream, SAException e) {
                            if (newStream != null) {
                                ConfigLoader.get().cacheStream(newStream);
                            }
                        }
                    });
                }

                storyList.add(media);
            }
            if (storyList.isEmpty()) return null;
            return storyList;
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * Returned as raw MutableLiveData so the ViewModel's switchMap functions can return them
     * directly.
     */
    public MutableLiveData getNetworkState() {
        return networkState;
    }

    public MutableLiveData getInitialLoading() {
        return initialLoad;
    }


}
