/*
 * Hosts the latest-videos list. onCreate asks the view model for the first page and feeds every
 * change it publishes into one adapter. Each view created afterward attaches that adapter, plus a
 * scroll listener whose loadNextPage asks for further pages. The view model is resolved lazily
 * through a chain of provider functions and is created on the first getViewModel() call, which
 * onCreate makes. Taps on a video open the video screen through a launcher registered at
 * construction, and header events go to ContentViewModel.share.
 */
package indiatimes.android.view.fragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.factory.ResultCallback;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.ShowItemEvent;
import app.databinding.ToolbarFeedBinding;
import app.ui.decoration.PaginationScrollListener;

import com.ixvevel.indiatimes.R;

import kotlin.Lazy;
import kotlin.Unit;

import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.view.activity.ContentVideoActivity;
import indiatimes.android.viewModel.video.LatestVideosViewModel;

import kotlin.LazyKt;

import explore.ActionClickListener;

import adapter.ItemRangeChange;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.widget.ContentViewModel;

import app.ralrotor.RalroTorAdapter;

/**
 * Shows a paged list of latest videos; the view model is scoped to this fragment and lives across
 * view recreation, so only the binding and the list's hold on the adapter are torn down in
 * onDestroyView.
 */
public final class LatestVideosFragment extends Hilt_LatestVideosFragment {
     public static final int INITIAL_POSITION = 0;

    /**
     * Built once in onCreate so it outlives each view; onViewCreated attaches it and onDestroyView
     * detaches it.
     */
    public RalroTorAdapter latestVideosAdapter;

    /**
     * getValue() creates or fetches the LatestVideosViewModel from the owner's store on first use,
     * then returns that same instance.
     */
    public final ViewModelLazy viewModelDelegate;

    /**
     * Non-null only between onCreateView and onDestroyView; anything that reads it outside that
     * window, including the scroll listener's getLayoutManager, fails checkNotNull with a
     * NullPointerException.
     */
    public ToolbarFeedBinding binding;

    /**
     * Both handlers are made in the constructor so they exist before onCreate passes them to the
     * adapter.
     */
    public final VideoClickHandler videoClickHandler;

    public final HeaderEventHandler headerEventHandler;

    /**
     * One instance is reused for every view, so onDestroyView must remove it from the old
     * RecyclerView before the next view adds it again.
     */
    public final PaginationScrollListener scrollListener;

    /** Opens the video screen; a show header that it hands back leads to the show's detail. */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this));

    public final LatestVideosViewModel getViewModel() {
        return (LatestVideosViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hands the view model to the base class and then registers the base class's observers;
        // this is where the view model is first created.
        setBaseViewModel(getViewModel());
        observeViewModel();
        latestVideosAdapter = new RalroTorAdapter(videoClickHandler, headerEventHandler);
        // Observed with the fragment's lifecycle rather than the view's, so the observer is
        // registered once per fragment, not once per view; each ItemRangeChange is applied
        // together with the full item list read from the view model.
        getViewModel().videos.observe(this, change -> latestVideosAdapter.updateWidgets(getViewModel().items, (ItemRangeChange) change));

        // The initial request passes false, while loadNextPage passes true for later pages.
        getViewModel().fetchVideos(false);
    }

    public LatestVideosFragment() {
        FragmentOwnerProvider fragment = new FragmentOwnerProvider(this);
        final Function0 zeroArgFunction = new ViewModelOwnerProvider(fragment);
        // The owner producer is wrapped in a lazy, so the store, creation-extras and factory
        // providers resolve the owner once and share it.
        final Lazy viewModelOwner = LazyKt.lazy(zeroArgFunction);
        viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LatestVideosViewModel.class),
                (Function0)new ViewModelStoreProvider(viewModelOwner), 
                (Function0)new CreationExtrasProvider(viewModelOwner),
                (Function0)new ViewModelFactoryProvider(this, viewModelOwner));

        videoClickHandler = new VideoClickHandler();
        headerEventHandler = new HeaderEventHandler();
        scrollListener = new PaginationScrollListener() {

            @Override 
            public final boolean isLoading() {
                // Reports loading only when getPageInProgress() returns -1; any other value counts
                // as idle.
                return getViewModel().getPageInProgress() == -1;
            }

            @Override 
            public final boolean isLastPage() {
                return getViewModel().getLastPage();
            }

            @Override 
            public final LinearLayoutManager getLayoutManager() {
                Intrinsics.checkNotNull(binding);
                final  RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                // Any other manager type yields null.
                if (layoutManager instanceof LinearLayoutManager) {
                    return (LinearLayoutManager) layoutManager;
                }
                return null;
            }

            @Override 
            public final void loadNextPage() {
                // Requests only while the fragment is attached to its host.
                if (isAdded()) {
                    getViewModel().fetchVideos(true);
                }
            }
        };
    }

    private final class VideoClickHandler extends Lambda implements Function1 {
        VideoClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // Function1 bridge: the adapter passes a boxed number, which is unboxed to the content
            // id.
            invoke(((Number) obj).intValue()); {
            return Unit.INSTANCE;}
        }

        public void invoke(int i) {
            // The id travels as an int extra under KEY_INTENT_CONTENT_ID, and the result comes
            // back to the ResultCallback registered on resultLauncher.
            resultLauncher.launch(new Intent(requireActivity(), ContentVideoActivity.class).putExtra("KEY_INTENT_CONTENT_ID", i));
        }
    }

    private final class HeaderEventHandler extends Lambda implements Function2 {
        HeaderEventHandler() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((RalroTorHeader) obj, (ShowItemEvent) obj2);
            return Unit.INSTANCE;
        }

        public void invoke(RalroTorHeader ralroTorHeader, ShowItemEvent showItemEvent) {
            // Both arguments must be non-null, or checkNotNullParameter throws before sharing
            // starts.
            Intrinsics.checkNotNullParameter(ralroTorHeader, "header");
            Intrinsics.checkNotNullParameter(showItemEvent, "event");
            ContentViewModel.share(requireActivity(), ralroTorHeader, showItemEvent, 1, getShowProgressAction(), getDismissProgressAction());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Uses the fragment's own inflater instead of the parameter, and does not attach, because
        // the fragment manager adds the returned root to the container.
        ViewDataBinding inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_latest_videos, viewGroup, false);
        // The cast happens before the null check, so a null binding is only caught on the next
        // line.
        binding = (ToolbarFeedBinding) inflate;
        Intrinsics.checkNotNull(inflate);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Intrinsics.checkNotNull(binding);
        // The destroyed RecyclerView must stop referencing the listener and adapter, since the
        // next view reuses both.
        binding.recyclerView.removeOnScrollListener(scrollListener);
        binding.recyclerView.setAdapter(null);
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Intrinsics.checkNotNull(binding);
        // Binding expressions observe LiveData with the view's lifecycle, so they stop when the
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Intrinsics.checkNotNull(binding);
        binding.setViewModel(getViewModel());
        Intrinsics.checkNotNull(binding);
        binding.toolbar.setOnBackClickListener(new ActionClickListener(this, 1));
        Intrinsics.checkNotNull(binding);
        // Reattaches the adapter kept from onCreate, so items already loaded appear without a new
        // fetch.
        binding.recyclerView.setAdapter(latestVideosAdapter);
        Intrinsics.checkNotNull(binding);
        binding.recyclerView.addOnScrollListener(scrollListener);
    }
}
