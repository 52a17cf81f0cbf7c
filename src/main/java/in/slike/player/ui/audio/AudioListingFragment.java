/*
 * Shows a paged list of audio items from the URL passed in the arguments and drives an embedded
 * mini player from it. After a short delay, the fragment builds a view model for that URL, feeds
 * its paged list into the adapter, and switches between loading, list and error views as the
 * initial-load state changes. When the first load succeeds, or a row is tapped, the mini player is
 * created with the current items as its playlist; later taps only change the playing index. Player
 * status callbacks keep `currPosition` in step with the playing index so the old and new rows are
 * redrawn.
 */
package in.slike.player.ui.audio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.slike.player.ui.R;
import in.slike.player.ui.VerticalItemSpaceDecorator;
import in.slike.player.ui.models.ItemClickSupport;
import in.slike.player.ui.models.ListItemDataSource;
import in.slike.player.ui.models.ListItemViewModel;
import in.slike.player.ui.models.ListItemViewModelProvider;
import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3.network.NetworkState;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.SAException;

import java.util.List;
import java.util.Objects;

public final class AudioListingFragment extends Fragment {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView progressTxt;
    private Button btnRetry;
    private TextView txtError;
    private LinearLayout errorView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built lazily in `initData`, so it is null for the first 500 ms and whenever the arguments
     * were rejected; `refreshData` checks for that.
     */
    private ListItemViewModel itemViewModel;

    private String strCallURL = "";
    private PagedListAdapter adapter;

    /**
     * `state` holds the last player status id seen; the -10 set in `onStart` matches no status id,
     * so the first status after a start always refreshes the playing row.
     */
    private int itemGap = 0, state = -10;
    private String currentID = "";
    /**
     * `currPosition` is the adapter row currently shown as playing, -1 when none;
     * `currPositionTmp` carries the player's index from the status callback into the runnable
     * posted to the list.
     */
    private int currPosition = -1, currPositionTmp = -1;
    /**
     * Null until the first `showMiniFrag`, and reset to null when the player reports status 17, so
     * the next tap creates a fresh player.
     */
    private AudioMiniPlayer playerFragment;

    private Handler handler;

    public AudioListingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.data_recycler_layout, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        progressTxt = view.findViewById(R.id.progress_txt);
        errorView = view.findViewById(R.id.error_layout);
        txtError = view.findViewById(R.id.error_txt);
        btnRetry = view.findViewById(R.id.error_btn_retry);
        btnRetry.setOnClickListener(this::onRetryClicked);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        // The handler is bound to the main looper so that the delayed `initData` runs on the UI
        // thread; `onDestroyView` clears it so that `initData` can never touch a destroyed view.
        handler = new Handler(Looper.getMainLooper());
        Bundle bundle = getArguments();
        // Without arguments, or with an empty URL, the fragment removes itself but still returns
        // the inflated view, because `onCreateView` must return one.
        if (bundle == null) {
            killSelf();
            return view;
        }

        itemGap = bundle.getInt("itemGap", 0);
        strCallURL = bundle.getString("url", "");

        if (TextUtils.isEmpty(strCallURL)) {
            killSelf();
            return view;
        }

        // Setup is deferred by 500 ms rather than done inline; the `isDetached`/`isRemoving` check
        // in `initData` covers a fragment that was dropped in the meantime.
        handler.postDelayed(this::initData, 500);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onStart() {
        super.onStart();
        state = -10;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    private void initData() {
        if (isDetached() || isRemoving()) return;

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);

        if (itemGap > 0)
            recyclerView.addItemDecoration(new VerticalItemSpaceDecorator(itemGap));

        // The view model is keyed to this fragment, and the provider receives the URL, so the same
        // model and its loaded pages survive configuration changes while the fragment lives.
        itemViewModel = new ViewModelProvider(this, new ListItemViewModelProvider(strCallURL)).get(ListItemViewModel.class);
        adapter = new AudioItemAdapter(getContext());

        itemViewModel.itemPagedList.observe(getViewLifecycleOwner(), adapter::submitList);
        // Per-page network state is observed but deliberately discarded; only the initial-load
        // state below changes the screen.
        itemViewModel.getNetworkState().observe(getViewLifecycleOwner(), AudioListingFragment::ignoreNetworkState);
        itemViewModel.getInitialLoadingState().observe(getViewLifecycleOwner(), this::onNetworkStateChanged);

        recyclerView.setAdapter(adapter);
        // Row taps go to `onItemClicked` and from there to `showMiniFrag` with the tapped
        // position.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(this::onItemClicked);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (handler != null) handler.removeCallbacksAndMessages(null);
        ItemClickSupport.removeFrom(recyclerView);
        // The player service is stopped together with the view, so playback does not outlast the
        // list screen.
        SlikePlayer3.stopService(getContext());
    }

    /* The loading-state observer and the retry click under the static names the package's dispatchers call. */
    static void onNetworkStateChanged(AudioListingFragment fragment, NetworkState networkState) {
        fragment.onNetworkStateChanged(networkState);
    }

    /**
     * Same forwarding pattern as the loading-state hook above, here for the retry button.
     */
    static void onRetryClicked(AudioListingFragment fragment, View view) {
        fragment.onRetryClicked(view);
    }

    /** The pull-to-refresh step under the static name the shared refresh listener (ScreenEventLambda kind 2) calls. */
    public static void refreshFragmentData(AudioListingFragment fragment) {
        fragment.refreshData();
    }

    private void onNetworkStateChanged(NetworkState networkState) {

        // LOADING shows only the progress widgets. LOADED reveals the list. Every other state
        // hides the list and shows the error layout.
        if (networkState == NetworkState.LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            progressTxt.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            progressTxt.setVisibility(View.GONE);

            if (networkState == NetworkState.LOADED) {
                if (swipeRefreshLayout.getVisibility() == View.GONE) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }

                // Only on the first successful load (no player yet) is the mini player opened at
                // item 0. It is posted to the list so that the adapter has applied the submitted
                // page before its snapshot is read.
                if (playerFragment == null) {
                    recyclerView.post(this::showFirstMiniFrag);
                }
            } else {
                btnRetry.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                if (networkState == NetworkState.NETWORK_ERROR) {
                    txtError.setText(R.string.slk_no_internet);
                } else if (networkState == NetworkState.EMPTY) {
                    txtError.setText(R.string.slk_no_internet);
                    // An empty result hides the retry button, because retrying would load the same
                    // empty list; network and other errors keep it visible.
                    btnRetry.setVisibility(View.GONE);
                } else {
                    txtError.setText(R.string.slk_no_internet);
                }
            }
        }
    }

    private void showFirstMiniFrag() {
        showMiniFrag(0);
    }


    private void onItemClicked(RecyclerView recyclerView, int position, Object v) {
        showMiniFrag(position);
    }


    private void onRetryClicked(View view) {
        refreshData();

    }

    private void refreshData() {
        // The list container is re-shown first, because an error state hides it and a retry must
        // bring it back.
        if (swipeRefreshLayout.getVisibility() == View.GONE) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        if (itemViewModel != null) {
            //actual refresh call
            ListItemDataSource dataSource = Objects.requireNonNull(itemViewModel.liveDataSource.getValue());
            dataSource.invalidate();
            // The pull indicator is stopped at once rather than when data arrives; the progress
            // widgets shown for LOADING take over from here.
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    private void showMiniFrag(int position) {
        // The first call builds the player with every item in the adapter's current snapshot as
        // its playlist and starts at `position`. Items paged in later are not in that array. Any
        // later call just moves the existing player to another index.
        if (playerFragment == null) {
            List<MediaConfig> adapterSnapshot = ((AudioItemAdapter) adapter).getSnapshot();
            MediaConfig[] mediaConfig = new MediaConfig[adapterSnapshot.size()];
            adapterSnapshot.toArray(mediaConfig);

            if (mediaConfig.length > 6) {
                mediaConfig[0].setPoster("https://wallpapercave.com/wp/wp4544716.jpg");
                mediaConfig[1].setPoster("https://www.bestmobile.pk/mobile-wallpapers/img_320x480/1504626430_320x480_girl-dandelion-yellow-flowers-160699.jpeg");
                mediaConfig[2].setPoster("https://r1.ilikewallpaper.net/iphone-8-wallpapers/download/29682/Aesthetic-Dancing-Sunshine-Beauty-Girl-iphone-8-wallpaper-ilikewallpaper_com.jpg");
                mediaConfig[3].setPoster("http://4.bp.blogspot.com/-sXpfQsrx4qg/TYEJ9pRCeFI/AAAAAAAACaA/dJBpdVWSwWU/s1600/Abstrect%2BWallpapers%2B%252852%2529.jpg");
                mediaConfig[4].setPoster("https://i.pinimg.com/originals/42/58/86/425886cfedf9eeb4e73cb3793767fe5d.jpg");
                mediaConfig[5].setPoster("https://images.pexels.com/photos/799443/pexels-photo-799443.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500");
                mediaConfig[6].setPoster("https://u01.appmifile.com/images/2019/12/29/ba77d7c8-8203-4ce1-8f5f-08f6b8c9fe8f.jpg");
            }

            playerFragment = AudioMiniPlayer.getPlayer(getChildFragmentManager(), R.id.container, mediaConfig, position);

            playerFragment.addListener(new IMediaStatus() {
                @Override
                public void onStatus(int id, Status status) {
                    // Status ids arrive for every player event; only a change of id triggers a
                    // lookup of the playing index, so repeated events with the same id cost
                    // nothing.
                    if (status == null) return;

                    // status 17: remove the mini player and reset the highlighted row
                    if (id == 17 && getActivity() != null) {
                        FragmentManager ft = getChildFragmentManager();
                        FragmentTransaction transaction = ft.beginTransaction();
                        transaction.remove(playerFragment);
                        transaction.commitAllowingStateLoss();

                        currentID = "";
                        // The old row is saved before the reset so that it can still be redrawn
                        // without its playing highlight after `currPosition` becomes -1.
                        int last = currPosition;
                        currPosition = -1;
                        playerFragment = null;
                        recyclerView.post(() -> adapter.notifyItemChanged(last));
                        return;
                    }
                    // Example: `currPosition` is 2 and the player now reports index 5, so row 2 is
                    // redrawn as not playing, `currPosition` becomes 5, and row 5 is redrawn as
                    // playing. If the index is unchanged, only that one row is redrawn.
                    if (id != state) {
                        if (SlikePlayer3.getPlayer() != null) {
                            currPositionTmp = SlikePlayer3.getPlayer().getCurrentPlayingIndex();
                            recyclerView.post(() -> {
                                if (currPositionTmp != currPosition) {
                                    adapter.notifyItemChanged(currPosition);
                                }

                                currPosition = currPositionTmp;
                                adapter.notifyItemChanged(currPosition);
                            });
                        }
                    }
                    // The id is recorded even when no player exists, so the next status with the
                    // same id is skipped.
                    state = id;
                }

                @Override
                public void onError(SAException sae) {
                    // The error toast is posted to the list so that it is shown on the UI thread.
                    // The exception's message is used when present, and the generic "something
                    // went wrong" text otherwise.
                    recyclerView.post(() -> {
                        (sae != null && sae.getMessage() != null ? Toast.makeText(getContext(), sae.getMessage(), Toast.LENGTH_SHORT) : Toast.makeText(getContext(), getContext().getString(R.string.slk_something_went_wrong), Toast.LENGTH_SHORT)).show();
                    });
                }
            });
        }else{
            playerFragment.playAt(position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    private void locateCurrentRow() {
        LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (llManager == null) return;

        AudioItemAdapter listAdapter = ((AudioItemAdapter) adapter);
        int lastPosition = llManager.findLastVisibleItemPosition();
        int firstPosition = llManager.findFirstCompletelyVisibleItemPosition();

        if (firstPosition != RecyclerView.NO_POSITION && lastPosition != RecyclerView.NO_POSITION) {
            for (int i = firstPosition; i <= lastPosition; i++) {
                if (listAdapter.getItemAt(i).getId().equalsIgnoreCase(currentID)) {
                    currPosition = i;
                    return;
                }
            }
        }
    }

    /**
     * Removes this fragment through the activity's manager after a toast. A failure of the
     * transaction (for example, once state is saved) is swallowed, so the fragment then simply
     * stays with an empty view.
     */
    private void killSelf() {
        Toast.makeText(getContext(), R.string.slk_something_went_wrong, Toast.LENGTH_SHORT).show();
        if (getActivity() == null) return;

        try {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(this);
            transaction.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Used as a no-op observer so that the network-state LiveData has an active observer tied to
     * the view lifecycle.
     */
    private static void ignoreNetworkState(NetworkState networkState) {
    }

    private void findIDInVisibleRows() {
        if (TextUtils.isEmpty(currentID)) return;

        recyclerView.post(this::locateCurrentRow);
    }
}
