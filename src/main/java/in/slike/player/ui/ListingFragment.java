/*
 * Shows a paged list of media loaded from the "url" argument and reacts to taps in one of two
 * modes chosen by "layoutType". Mode 0 uses ListItemAdapter and plays a tapped item in an embedded
 * PlayerFragment with previous and next navigation. Any other value uses ThumbListItemAdapter,
 * which plays the visible row after scrolling settles, opens FullscreenPlayerActivity when the
 * playing row is tapped, and resumes at the returned position. The view model's initial loading
 * state drives the progress, error and list views. Retry and swipe-to-refresh both invalidate the
 * data source.
 */
package in.slike.player.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.slike.player.ui.models.ItemClickSupport;
import in.slike.player.ui.models.ListItemAdapter;
import in.slike.player.ui.models.ListItemDataSource;
import in.slike.player.ui.models.ListItemViewModel;
import in.slike.player.ui.models.ListItemViewModelProvider;
import in.slike.player.ui.models.ThumbListItemAdapter;
import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3.network.NetworkState;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.StreamUnit;
import in.slike.player.v3core.configs.MediaConfig;

import java.util.Objects;

public final class ListingFragment extends Fragment {

    /**
     * Holds a ThumbListItemAdapter only when layoutType is not 0; findVisible, resumeFromIntent
     * and the thumbnail click path cast to it and are reached only in that mode.
     */
    private PagedListAdapter adapter;
    private ListItemViewModel itemViewModel;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private LinearLayout errorView;
    private TextView txtError;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button btnRetry;
    private FrameLayout fragmentContainer;
    private PlayerFragment playerFragment;
    /**
     * Set on each tap and moved by navigateTo; showMiniFrag compares it with the list bounds to
     * enable or disable the navigation buttons.
     */
    private int lastPosition; // the last selected video position
    private String strCallURL = "";
    private int layoutType = 0;
    private int itemGap = 0;

    /**
     * Shared by the scroll and attach listeners; removeCallbacksAndMessages(null) drops every
     * pending task, so only the most recently scheduled findVisible runs.
     */
    private Handler handler = new Handler();

    /**
     * Shows the error toast even when no activity is attached; the removal is then skipped, and
     * any exception from the commit is swallowed.
     */
    private void killSelf() {
        Toast.makeText(getContext(), R.string.slk_something_went_wrong, Toast.LENGTH_SHORT).show();
        if (getActivity() == null)
            return;
        try {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
        } catch (Exception ignored) {
        }
    }

    private void findVisible() {

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // Posting defers the lookup until the RecyclerView has laid out its rows. With rows 3
            // to 5 on screen, row 5 is loaded; -1 from both lookups is passed on unchanged.
            recyclerView.post(() -> {
                LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                // take the first position reported, falling back to the other lookup when none is found
                int position = linearManager.findLastVisibleItemPosition();
                int visiblePosition = position == -1 ? linearManager.findFirstVisibleItemPosition() : position;
                ((ThumbListItemAdapter) adapter).loadVideo(visiblePosition);
            });
        }
    }

    private void initData() {
        recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound, so scrolling back to them needs no rebind.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        if (itemGap > 0)
            recyclerView.addItemDecoration(new VerticalItemSpaceDecorator(itemGap));

        // ViewModelProvider returns an existing ListItemViewModel for this fragment when one
        // exists, so the factory's URL matters only on first creation.
        itemViewModel = new ViewModelProvider(this, new ListItemViewModelProvider(strCallURL)).get(ListItemViewModel.class);
        if (layoutType == 0)
            adapter = new ListItemAdapter(getContext());
        else {
            adapter = new ThumbListItemAdapter(getContext());

            // Each scroll event restarts a 500 ms wait, so the visible row is loaded only once
            // scrolling pauses.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView baseView, int dx, int dy) {
                    super.onScrolled(baseView, dx, dy);
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(() -> {
                        findVisible();
                    }, 500);
                }
            });

            // A newly attached row restarts a shorter 200 ms wait; because the handler is shared,
            // this also replaces any pending scroll task.
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View baseView) {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(() -> findVisible(), 200);
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View baseView) {
                }
            });
        }

        // Observing with the view's lifecycle owner detaches every observer when the view is
        // destroyed, so no update reaches stale views.
        itemViewModel.itemPagedList.observe(getViewLifecycleOwner(), adapter::submitList);

        // General network updates are received but not acted on; only the initial loading state
        // changes the screen.
        itemViewModel.getNetworkState().observe(getViewLifecycleOwner(), ListingFragment::ignoreNetworkState);
        itemViewModel.getInitialLoadingState().observe(getViewLifecycleOwner(), ListingFragment.this::applyNetworkState);
        recyclerView.setAdapter(adapter);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(ListingFragment.this::onItemClicked);
    }

    private static void ignoreNetworkState(final NetworkState params) {
    }

    /** The loading state under the static name the merged observer (ObserverLambda kind 1) calls. */
    public static void updateLoadingState(ListingFragment fragment, NetworkState status) {
        fragment.applyNetworkState(status);
    }

    /**
     * LOADING shows the spinner; LOADED hides it and reveals the list. Any other state hides the
     * list and shows the error view with retry, all with the slk_no_internet text; EMPTY differs
     * only by hiding the retry button.
     */
    private void applyNetworkState(final NetworkState status) {
        if (status == NetworkState.LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            if (status == NetworkState.LOADED) {
                if (swipeRefreshLayout.getVisibility() == View.GONE)
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                btnRetry.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                if (status == NetworkState.NETWORK_ERROR)
                    txtError.setText(R.string.slk_no_internet);
                else {
                    if (status == NetworkState.EMPTY) {
                        txtError.setText(R.string.slk_no_internet);
                        btnRetry.setVisibility(View.GONE);
                    } else
                        txtError.setText(R.string.slk_no_internet);
                }
            }
        }
    }

    /**
     * Extras carrying a MenuItem mean a popup menu action rather than a plain tap. A plain tap on
     * the item already playing opens it full screen in thumbnail mode and is ignored in list mode;
     * any other tap starts it, in place or in the mini player.
     */
    private void onItemClicked(RecyclerView v, int pos, Object extras) {
        this.lastPosition = pos;
        // Reads the tapped row from the adapter's current paged list, so pos must index that list.
        MediaConfig mc = (MediaConfig) adapter.getCurrentList().get(pos);

        if (extras instanceof MenuItem) {
            if (((MenuItem) extras).getItemId() == R.id.menu_remove_queue) {
                itemViewModel.removeItemAt(adapter, pos);
                Toast.makeText(getContext(), "Track removed", Toast.LENGTH_LONG).show();
            } else if (((MenuItem) extras).getItemId() == R.id.menu_share) {
                shareData(getContext(), mc);
            } else {
                ((MenuItem) extras).getItemId();
            }
        } else if (adapter instanceof ListItemAdapter) {
            // Player ids are compared case-insensitively.
            if (SlikePlayer3.getPlayer() != null && SlikePlayer3.getPlayer().getCurrentPlaying() != null && mc != null && SlikePlayer3.getPlayer().getCurrentPlaying().getId().equalsIgnoreCase(mc.getId()))
                return;

            //do minimal
            loadDetails(mc);
        } else {

            if (SlikePlayer3.getPlayerService() != null && SlikePlayer3.getPlayer().getCurrentPlaying() != null && SlikePlayer3.getPlayer().getCurrentPlaying().getId().equalsIgnoreCase(mc.getId()))
                launchFullScreen(pos);
            else
                ((ThumbListItemAdapter) adapter).loadVideo(pos);
        }
    }

    private void launchFullScreen(int pos) {
        Intent intent2 = new Intent(getActivity(), FullscreenPlayerActivity.class);
        // The pos extra is echoed back by FullscreenPlayerActivity.finish; request code 999 must
        // match the check in onActivityResult.
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.putExtra("pos", pos);
        startActivityForResult(intent2, 999);

    }

    private void loadDetails(MediaConfig mc) {
        showMiniFrag(mc);
    }

    /** The retry button's click under the name ViewClickListener (kind 0) calls: loads the list again. */
    static void handleClick(ListingFragment fragment, View view) {
        fragment.refreshData();
    }

    /**
     * Shows the list again, then invalidates the ListItemDataSource held by the view model;
     * requireNonNull throws if the view model holds none. The refresh spinner is stopped at once
     * rather than when loading completes.
     */
    private void refreshData() {
        if (swipeRefreshLayout.getVisibility() == View.GONE)
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (itemViewModel != null) {
            ((ListItemDataSource) Objects.requireNonNull(itemViewModel.liveDataSource.getValue())).invalidate();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void shareData(Context mContext, MediaConfig mc) {

        Intent share = new Intent();
        String content = "";
        share.setAction(Intent.ACTION_SEND);
        String type = "text/plain";
        Stream s = ConfigLoader.get().getStream(mc.getId());
        if (!TextUtils.isEmpty(s.getThumb())) {
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(s.getThumb()));
            type = "image/*";
        }
        share.setType(type);

        if (s.getStreams().containsKey(5))
            content = ((StreamUnit) s.getStreams().get(5)).getURL();
        else
            content = s.getDesc();

        if (content != null && !content.isEmpty()) {
            share.putExtra(Intent.EXTRA_TEXT, content);
        }
        if (!TextUtils.isEmpty(s.getName()))
            share.putExtra(Intent.EXTRA_TITLE, s.getName());
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        mContext.startActivity(Intent.createChooser(share, "Share with"));
    }

    /**
     * The first call creates the PlayerFragment with a one-element MediaConfig array under "data"
     * and adds it to the child container. Later calls only replace its data, with 0 as the second
     * argument. The button state then follows lastPosition: in a one-item list position 0 is also
     * the last, so only next is disabled.
     */
    private void showMiniFrag(MediaConfig mc) {

        if (playerFragment == null) {
            playerFragment = new PlayerFragment();
            playerFragment.addListener(this::navigateTo);
            Bundle bundle = new Bundle();
            MediaConfig[] mcs = new MediaConfig[1];
            mcs[0] = mc;
            bundle.putSerializable("data", mcs);
            playerFragment.setArguments(bundle);
            fragmentContainer.setVisibility(View.VISIBLE);
            getChildFragmentManager().beginTransaction().add(R.id.container, playerFragment).commit();
        } else {
            playerFragment.setData(new MediaConfig[]{mc}, 0L);
        }

        if (lastPosition == adapter.getCurrentList().size() - 1)
            playerFragment.setNextDisable();
        else if (lastPosition == 0)
            playerFragment.setPrevDisable();
        else
            playerFragment.clearDisable();
    }

    private void navigateTo(int dir) {
        try {
            // 1 moves forward and -1 back; any other value leaves lastPosition unchanged and
            // re-clicks the current row. At the last row, forward only calls showButton(true), and
            // at row 0 back does nothing.
            if (dir == 1) {
                if (lastPosition == adapter.getCurrentList().size() - 1) {
                    playerFragment.showButton(true);
                    return;
                }

                lastPosition++;
                if (lastPosition >= adapter.getCurrentList().size()) {
                    lastPosition = 0;
                }
            } else if (dir == -1) {
                if (lastPosition == 0) return;

                lastPosition--;
                if (lastPosition < 0) {
                    lastPosition = 0;
                }
            }

            if (recyclerView != null) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(lastPosition);
                // Clicking the row goes through onItemClicked again, so the mini player loads the
                // new item and updates its buttons. A row that is not laid out gives a null
                // holder, and the catch ends the call without a click.
                holder.itemView.performClick();
            }
        } catch (Exception ignored) {
        }
    }

    private void resumeFromIntent(Intent data) {
        // This local variable shadows the field, so resuming never changes the field lastPosition;
        // -1 means no position came back.
        int lastPosition = data.getIntExtra("pos", -1);
        if (lastPosition == -1) return;

        ((ThumbListItemAdapter) adapter).resume(lastPosition);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.data_recycler_layout, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        errorView = view.findViewById(R.id.error_layout);
        txtError = view.findViewById(R.id.error_txt);
        btnRetry = view.findViewById(R.id.error_btn_retry);
        fragmentContainer = view.findViewById(R.id.container);

        // Listeners are set before the arguments are checked, so retry works even though killSelf
        // may follow.
        btnRetry.setOnClickListener(v -> refreshData());
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(ListingFragment.this::refreshData);

        BaseBundle bundle = getArguments();
        // Without arguments or with an empty "url", initData is skipped and the fragment removes
        // itself while still returning its view.
        if (bundle == null) {
            killSelf();
            return view;
        }

        layoutType = bundle.getInt("layoutType", 0);
        itemGap = bundle.getInt("itemGap", 0);

        strCallURL = bundle.getString("url", "");
        if (TextUtils.isEmpty(strCallURL)) {
            killSelf();
            return view;
        }
        initData();

        return view;

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 999 is the request code used by launchFullScreen; the resume is posted so it runs after
        // pending layout and only with a LinearLayoutManager.
        if (requestCode == 999) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                recyclerView.post(() -> resumeFromIntent(data));
            }
        }
    }

    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the click support from this RecyclerView and stops the player service whenever
        // the view is destroyed.
        ItemClickSupport.removeFrom(recyclerView);
        SlikePlayer3.stopService(getContext());
    }

    public void onLowMemory() {
        super.onLowMemory();
    }

    public void onPause() {
        super.onPause();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onResume() {
        super.onResume();
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
