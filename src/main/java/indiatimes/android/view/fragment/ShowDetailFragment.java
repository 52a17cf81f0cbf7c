/*
 * Shows a paged list of a show's videos under a toolbar that stays transparent while the header is
 * large on screen. The constructor sets up a lazily created ShowsDetailsViewModel through provider
 * lambdas that share one owner lazy. It also builds the content-click, header-share, pagination
 * and toolbar scroll handlers. onCreate has the view model prepare its list and feeds each update
 * into a RalroTorAdapter, which is kept for the life of the fragment rather than of a single view.
 * onCreateView fills binding, onViewCreated attaches the adapter, both scroll listeners and the
 * back button, and onDestroyView detaches them and clears binding. Because of this, every binding
 * check in between depends on that order.
 */
package indiatimes.android.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemRangeChange;
import com.ixvevel.indiatimes.R;

import app.analytics.ShowItemEvent;
import app.databinding.ToolbarRecyclerViews;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import kotlin.Lazy;
import kotlin.Unit;
import app.ralrotor.RalroTorAdapter;
import app.viewmodel.widget.ContentViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import app.ui.listeners.SubCategoryClickListener;
import app.ui.decoration.PaginationScrollListener;
import app.factory.ResultCallback;
import app.util.ui.CommonUtilsKt;
import support.ViewLookup;
import androidx.fragment.app.FragmentViewModelLazyKt;

import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.view.activity.ContentVideoActivity;
import indiatimes.android.view.customViews.Toolbar;
import indiatimes.android.viewModel.video.ShowsDetailsViewModel;

public final class ShowDetailFragment extends Hilt_ShowDetailFragment {
    public static final int defaultIndex = 0;

    /**
     * Non-null only from onCreateView until the end of onDestroyView, so each checkNotNull on it
     * throws if a callback runs outside that span.
     */
    public ToolbarRecyclerViews binding;
    public final ActivityResultLauncher<Intent> activityLauncher;
    public final Function1 contentClickHandler;
    public final Function2 headerEventHandler;
    /**
     * The pagination listener asks the view model for the next page. It is added in onViewCreated
     * and removed in onDestroyView.
     */
    public final PaginationScrollListener layoutManagerProvider;
    public final ViewModelLazy viewModel$delegate;
    /**
     * Created once in onCreate and reattached to each new RecyclerView, so the list content
     * survives view recreation.
     */
    public RalroTorAdapter ralroTorAdapter;
    /**
     * Switches the toolbar between transparent and opaque based on where the first list item sits.
     */
    public final RecyclerView.OnScrollListener scrollListener;

    public ShowDetailFragment() {
        FragmentHolderProvider fragmentHolderProvider = new FragmentHolderProvider(this);
        // The store, extras and factory lambdas all read this same lazy. The view model itself is
        // created on the first getViewModel call.
        Lazy ownerLazy = LazyKt.lazy(new ViewModelOwnerProvider(fragmentHolderProvider));
        viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ShowsDetailsViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        class ContentClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // The adapter passes the clicked content id as a Number. It is sent to the video
                // screen under KEY_INTENT_CONTENT_ID, and any result comes back through
                // activityLauncher.
                int contentId = ((Number) o).intValue();
                ActivityResultLauncher<Intent> activityResultLauncher = ShowDetailFragment.this.activityLauncher;
                Intent intent = new Intent(ShowDetailFragment.this.requireActivity(), ContentVideoActivity.class);
                intent.putExtra("KEY_INTENT_CONTENT_ID", contentId);
                activityResultLauncher.launch(intent);
                return Unit.INSTANCE;
            }

            ContentClickHandler() {
                super(1);
            }
        }
        this.contentClickHandler = new ContentClickHandler();
        // Registered during construction, because the Activity Result API requires registration
        // before the fragment is created. Results are handled by ResultCallback.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new StartActivityForResult(), new ResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026}\n            }\n        }");
        this.activityLauncher = registerForActivityResult;
        this.layoutManagerProvider = new PaginationScrollListener() {
            @Override
            public boolean isLoading() { return getViewModel().page == -1; }

            @Override
            public boolean isLastPage() { return getViewModel().loading2; }

            @Override
            public LinearLayoutManager getLayoutManager() {
                ToolbarRecyclerViews toolbarRecyclerViews = binding;
                Intrinsics.checkNotNull(toolbarRecyclerViews);
                // Returns null when the layout manager is missing or is not linear. It throws if
                // binding has already been cleared.
                RecyclerView.LayoutManager layoutManager = toolbarRecyclerViews.recyclerView.getLayoutManager();
                return layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            }

            @Override
            public void loadNextPage() {
                // The isAdded check keeps a scroll event that arrives after detachment from
                // loading another page.
                if (ShowDetailFragment.this.isAdded()) {
                    getViewModel().loadOtherVideos();
                }
            }
        };
        class HeaderEventHandler extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                RalroTorHeader header = (RalroTorHeader) o;
                ShowItemEvent event = (ShowItemEvent) o1;
                Intrinsics.checkNotNullParameter(header, "header");
                Intrinsics.checkNotNullParameter(event, "event");
                getViewModel();
                FragmentActivity activity = ShowDetailFragment.this.requireActivity();
                BaseFragment fragment = ShowDetailFragment.this;
                // Hands the header and event to ContentViewModel.share, along with the fragment's
                // show and dismiss progress actions.
                ContentViewModel.share(activity, header, event, 3, fragment.getShowProgressAction(), fragment.getDismissProgressAction());
                return Unit.INSTANCE;
            }

            HeaderEventHandler() {
                super(2);
            }
        }
        this.headerEventHandler = new HeaderEventHandler();
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager manager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                // No change is made when the manager is not linear, or when item 0 has no view
                // because it was scrolled off and recycled. In both cases the toolbar keeps its
                // last state.
                if (manager != null) {
                    View view = manager.findViewByPosition(0);
                    if (view != null) {
                        if (manager.findFirstVisibleItemPosition() == 0) {
                            float height = view.getHeight();
                            // Keep the toolbar transparent while the header is still mostly on screen
                            if ((view.getY() + height) / 2 > CommonUtilsKt.dpToPx(135)) {
                                ToolbarRecyclerViews toolbarRecyclerViews = binding;
                                Intrinsics.checkNotNull(toolbarRecyclerViews);
                                toolbarRecyclerViews.toolbar.setTransparentToolbar(true);
                                return;
                            }
                        }
                        // Also reached when item 0 still has a view but is not the first visible
                        // position, which makes the toolbar opaque.
                        ToolbarRecyclerViews toolbarRecyclerViews = binding;
                        Intrinsics.checkNotNull(toolbarRecyclerViews);
                        toolbarRecyclerViews.toolbar.setTransparentToolbar(false);
                    }
                }
            }
        };
    }

    /**
     * The first call creates the view model through the lazy, and later calls return the same
     * instance.
     */
    public final ShowsDetailsViewModel getViewModel() {
        return (ShowsDetailsViewModel)viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs once per fragment instance, not once per view, so the list is prepared a single
        // time even when the view is rebuilt.
        getViewModel().prepareList(false);
        ralroTorAdapter = new RalroTorAdapter(contentClickHandler, headerEventHandler);
        // Observed with the fragment as lifecycle owner, so updates keep reaching the adapter
        // while no view exists. Each change passes the full item list plus the changed range.
        getViewModel().updates.observe(this, change -> ralroTorAdapter.updateWidgets(getViewModel().getItems(), (ItemRangeChange) change));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent. The fragment manager attaches the returned root itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_show_detail, (ViewGroup) null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.show_detail_recycler_view;
        // i tracks the id being looked up. If the recycler view is found but the toolbar is not,
        // the exception below names the toolbar's resource.
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildView(R.id.show_detail_recycler_view, view);
        if (recyclerView != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildView(R.id.toolbar, view);
            if (toolbar != null) {
                binding = new ToolbarRecyclerViews(constraintLayout, recyclerView, toolbar);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        ToolbarRecyclerViews toolbarRecyclerViews = binding;
        Intrinsics.checkNotNull(toolbarRecyclerViews);
        // Both listeners are removed so that they do not run on the discarded view or touch
        // binding after it is cleared.
        toolbarRecyclerViews.recyclerView.removeOnScrollListener(layoutManagerProvider);
        ToolbarRecyclerViews toolbarRecyclerViews2 = binding;
        Intrinsics.checkNotNull(toolbarRecyclerViews2);
        toolbarRecyclerViews2.recyclerView.removeOnScrollListener(scrollListener);
        // The adapter outlives the view, so the recycler view is detached from it here.
        toolbarRecyclerViews2.recyclerView.setAdapter(null);
        super.onDestroyView();
        // Cleared only after the steps above, which still need the binding.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ToolbarRecyclerViews toolbarRecyclerViews = binding;
        Intrinsics.checkNotNull(toolbarRecyclerViews);
        // The same adapter from onCreate is attached to each newly created view.
        toolbarRecyclerViews.recyclerView.setAdapter(ralroTorAdapter);
        ToolbarRecyclerViews toolbarRecyclerViews2 = binding;
        Intrinsics.checkNotNull(toolbarRecyclerViews2);
        toolbarRecyclerViews2.recyclerView.addOnScrollListener(layoutManagerProvider);
        ToolbarRecyclerViews toolbarRecyclerViews3 = binding;
        Intrinsics.checkNotNull(toolbarRecyclerViews3);
        toolbarRecyclerViews3.recyclerView.addOnScrollListener(scrollListener);
        ToolbarRecyclerViews toolbarRecyclerViews4 = binding;
        Intrinsics.checkNotNull(toolbarRecyclerViews4);
        // The toolbar's back click is handled by a SubCategoryClickListener built with this
        // fragment and 0.
        toolbarRecyclerViews4.toolbar.setOnBackClickListener(new SubCategoryClickListener(this, 0));
    }
}
