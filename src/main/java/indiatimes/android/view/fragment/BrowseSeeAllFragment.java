/*
 * Shows a paged list of shows in a RecyclerView, loads more pages from a fragment-scoped
 * BrowseVideoSeeAllViewModel as the user scrolls, and opens a show's detail screen on click. The
 * view model is resolved lazily through the supplier classes in this package. onCreate builds the
 * adapter, subscribes it to pageStateLiveData and starts the first load. The adapter lives as long
 * as the fragment, but the binding lives only as long as the view. So onViewCreated attaches the
 * adapter and scroll listener, and onDestroyView detaches both before clearing the binding.
 */
package indiatimes.android.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import browse.ShowsAdapter;

import com.ixvevel.indiatimes.R;

import kotlin.Lazy;
import kotlin.Unit;

import app.databinding.ToolbarRecyclerBinding;

import navigation.args.ActionGlobalShowDetailFragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function1;

import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.viewModel.video.BrowseVideoSeeAllViewModel;

import kotlin.LazyKt;

import app.ui.listeners.CategoryClickListener;

import androidx.navigation.fragment.FragmentKt;

import adapter.ItemRangeChange;

import app.ui.decoration.PaginationScrollListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BrowseSeeAllFragment extends Hilt_BrowseSeeAllFragment {
    public static final int CLINIT_TRIGGER;
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through checkNotNull,
     * so touching it outside that window throws.
     */
    public ToolbarRecyclerBinding binding;
    /**
     * Built once in the constructor; the view model itself is created on the first getValue call
     * and the same instance is returned afterwards.
     */
    public final ViewModelLazy viewModel;
    /**
     * Assigned in onCreate and kept across view recreation, then reattached to each new
     * RecyclerView in onViewCreated.
     */
    public ShowsAdapter browseVideoSeeAllAdapter;
    public final ShowClickHandler showClickHandler;

    static {
        CLINIT_TRIGGER = 0;
    }

    /**
     * Click callback handed to ShowsAdapter: wraps the clicked RalroTorHeader in
     * ActionGlobalShowDetailFragment and navigates with this fragment's NavController, returning
     * Unit as the Kotlin function type requires.
     */
    private final class ShowClickHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p) {
            RalroTorHeader it = (RalroTorHeader) p;
            Intrinsics.checkNotNullParameter(it, "it");
            ActionGlobalShowDetailFragment action = new ActionGlobalShowDetailFragment(it);
            FragmentKt.findNavController(BrowseSeeAllFragment.this)
                    .navigate(action);
            return Unit.INSTANCE;
        }

        ShowClickHandler() {
            super(1);
        }
    }

    /**
     * Asks the view model for further pages while scrolling; added in onViewCreated and removed in
     * onDestroyView, so it does not run against a cleared binding.
     */
    public final PaginationScrollListener pagingCallbacks;


    public BrowseSeeAllFragment() {
        // FragmentSupplier yields this fragment, ViewModelOwnerSupplier casts it to
        // ViewModelStoreOwner, and the lazy defers that until first use; the store, extras and
        // factory suppliers all read that one lazy owner, which scopes the view model to this
        // fragment.
        final FragmentSupplier ownerProducer = new FragmentSupplier(this);
        final Lazy owner$delegate = LazyKt.lazy(new ViewModelOwnerSupplier(ownerProducer));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BrowseVideoSeeAllViewModel.class), new ViewModelStoreSupplier(owner$delegate), new CreationExtrasSupplier(owner$delegate), new ViewModelFactorySupplier(this, owner$delegate));
        this.showClickHandler = new ShowClickHandler();
        this.pagingCallbacks = new PaginationScrollListener() {
            @Override
            public final boolean isLastPage() {
                BrowseSeeAllFragment fragment = BrowseSeeAllFragment.this;
                int i = BrowseSeeAllFragment.CLINIT_TRIGGER;
                return fragment.getViewModel().isLoading;
            }

            @Override
            public final boolean isLoading() {
                BrowseSeeAllFragment fragment = BrowseSeeAllFragment.this;
                int i = BrowseSeeAllFragment.CLINIT_TRIGGER;
                return fragment.getViewModel().page == -1;
            }

            @Override
            public final void loadNextPage() {
                // Loads nothing while the fragment is not added; otherwise requests the next page
                // with true, whereas the first load in onCreate passes false.
                if (BrowseSeeAllFragment.this.isAdded()) {
                    BrowseSeeAllFragment fragment = BrowseSeeAllFragment.this;
                    int i = BrowseSeeAllFragment.CLINIT_TRIGGER;
                    fragment.getViewModel().loadPopularShows(true);
                }
            }

            @Override
            public final LinearLayoutManager getLayoutManager() {
                ToolbarRecyclerBinding currentBinding = BrowseSeeAllFragment.this.binding;
                Intrinsics.checkNotNull(currentBinding);
                RecyclerView.LayoutManager layoutManager = currentBinding.recyclerView.getLayoutManager();
                // Gives null instead of throwing when the RecyclerView uses some other kind of
                // layout manager.
                return layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            }
        };
    }

    /**
     * The first call creates the view model; later calls return the cached instance.
     */
    public final BrowseVideoSeeAllViewModel getViewModel() {
        return (BrowseVideoSeeAllViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setBaseViewModel(this.getViewModel());
        this.observeViewModel();
        // Each ItemRangeChange is applied by the adapter to the view model's full item list. The
        // lambda reads browseVideoSeeAllAdapter, which is assigned on the next line; this works
        // because LiveData delivers nothing to this owner until the fragment is STARTED.
        this.getViewModel().pageStateLiveData
                .observe(this, change -> browseVideoSeeAllAdapter.updateWidgets(getViewModel().getItems(), (ItemRangeChange) change));
        this.browseVideoSeeAllAdapter = new ShowsAdapter(showClickHandler);
        // Runs in onCreate rather than onViewCreated, so the first page is requested once per
        // fragment instance, not on every view recreation.
        this.getViewModel().loadPopularShows(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated without a parent and not attached; the returned root is attached by the
        // fragment manager.
        this.binding = (ToolbarRecyclerBinding) DataBindingUtil.inflate(layoutInflater,
                R.layout.fragment_browse_see_all, null,
                false);
        Intrinsics.checkNotNull(binding);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ToolbarRecyclerBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // The adapter outlives the view, so it and the listener are detached before the binding is
        // dropped; otherwise the adapter would keep the old RecyclerView reachable.
        currentBinding.recyclerView.removeOnScrollListener(this.pagingCallbacks);
        currentBinding.recyclerView.setAdapter(null);
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewDataBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // Ties binding expressions to the view lifecycle, so bound LiveData values stop updating
        // once the view is destroyed.
        viewBinding.setLifecycleOwner(this.getViewLifecycleOwner());
        ToolbarRecyclerBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.setViewModel(this.getViewModel());
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.toolbar.setOnBackClickListener(new CategoryClickListener(this, 0));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        RecyclerView recyclerView = currentBinding.recyclerView;
        ShowsAdapter adapter = this.browseVideoSeeAllAdapter;
        // Throws UninitializedPropertyAccessException if onCreate has not yet created the adapter.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("browseVideoSeeAllAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.recyclerView.addOnScrollListener(this.pagingCallbacks);
    }
}
