/*
 * Shows a scrolling feed whose view model is created lazily and scoped to this fragment. onCreate
 * hands the view model to the base class, registers observers and builds the adapter with four
 * click callbacks. onCreateView inflates and binds the layout. onViewCreated attaches the adapter
 * and, only when the view model's item list is empty, appends one loading placeholder per section
 * and launches a loading coroutine for each. The adapter and view model outlive the view, while
 * the binding exists only between onCreateView and onDestroyView.
 */
package indiatimes.android.view.fragment.explore;

import kotlin.LazyKt;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import databinding.FragmentExploreBinding;

import app.explore.BrowseVideoListCoroutine;
import app.explore.ExploreCategoryCoroutine;
import loaders.TrendingKeywordsCoroutine;

import decoration.ItemSpacingDecoration;

import adapter.ListItem;

import kotlin.Lazy;
import kotlin.Unit;

import section.SectionType;

import explore.ExploreAdapter;

import in.slike.player.ui.ViewClickListener;

import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.viewModel.explore.ExploreViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import navigation.args.CategoryDirections;
import navigation.args.ActionGlobalShowDetailFragment;

import androidx.navigation.fragment.FragmentKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * ExploreFragment provide a list of trending keywords, originals and explore categories.
 */
public final class ExploreFragment extends Hilt_ExploreFragment {
    public static final int INIT_FLAG;

    public ExploreAdapter exploreAdapter;
    public FragmentExploreBinding binding;

    /**
     * The view model is only fetched or created on the first getValue call, from this fragment's
     * view model store. After that, the same instance is returned across view recreation and
     * configuration changes.
     */
    public final ViewModelLazy viewModelDelegate;

    static {
        INIT_FLAG = 0;
    }

    /**
     * Must not be called before the fragment is attached, because resolving the view model needs
     * the fragment's view model store.
     */
    public final ExploreViewModel getViewModel() {
        return (ExploreViewModel) viewModelDelegate.getValue();
    }

    public ExploreFragment() {
        // FragmentProvider returns this fragment, so the owner resolved through the lazy below is
        // the fragment itself.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy is shared by the store, extras and factory providers
        Lazy ownerLazy = LazyKt.lazy(new OwnerProvider(fragmentProvider));
        // The Kotlin class tells the lazy which view model type to fetch from the store or create
        // with the factory.
        viewModelDelegate =
                (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                        this,
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExploreViewModel.class),
                        new ViewModelStoreProvider(ownerLazy),
                        new CreationExtrasProvider(ownerLazy),
                        new ViewModelFactoryProvider(this, ownerLazy));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the first read of the delegate, so this is where the view model is actually
        // fetched or created.
        setBaseViewModel(getViewModel());
        observeViewModel();
        // Observed with the fragment, not the view, as lifecycle owner, so the observer stays
        // registered across view recreation until the fragment is destroyed.
        getViewModel().filterLiveData.observe(this, new LiveDataObserver(this, 4));
        // Built once per fragment instance rather than per view, so it survives onDestroyView. The
        // two handler fields are already set here because field initializers run before the
        // constructor body.
        exploreAdapter =
                new ExploreAdapter(
                        new OpenBrowseShowsSeeAll(this),
                        new OpenTrendingKeywordDetail(this),
                        sectionSelectHandler,
                        showHeaderHandler);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own inflater, which the base class clones into its
        // component context. It does not attach to the container, because the fragment manager
        // adds the returned root itself.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_explore, container, false);
        // i10 holds the id of the view currently being checked, so if a lookup fails the exception
        // names that view. For example, a missing recycler view leaves i10 at rv_explorefeed.
        int i10 = R.id.explore_ll;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.explore_ll);

        if(relativeLayout != null) {
            i10 = R.id.hint_text;
            // The hint text and the icon only have to exist; neither is kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.hint_text) != null) {
                i10 = R.id.icon;
                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.icon) != null) {
                    i10 = R.id.progress_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.progress_layout);
                    if (frameLayout != null) {
                        // The inflated root is taken as the coordinator layout, and it becomes
                        // both the binding root and the returned view.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_explorefeed);
                        if (recyclerView != null) {
                            View w10 = ViewBindings.findChildViewById(inflate, R.id.search_bottom);
                            if (w10 != null) {
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_sticky_header);
                                if (textView != null) {
                                    this.binding = new FragmentExploreBinding(coordinatorLayout, relativeLayout, frameLayout, recyclerView, w10);
                                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                                    return coordinatorLayout;
                                }
                                i10 = R.id.tv_sticky_header;
                            } else {
                                i10 = R.id.search_bottom;
                            }
                        } else {
                            i10 = R.id.rv_explorefeed;
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. The resource name for i10 is appended, so
        // a layout without the sticky header reports tv_sticky_header.
        throw new NullPointerException("Missing required view with ID: ".concat((inflate.getResources().getResourceName(i10))));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // binding is non-null here because onCreateView has just set it; each separate read is
        // checked again anyway.
        FragmentExploreBinding fragmentExploreBinding = binding;
        Intrinsics.checkNotNull(fragmentExploreBinding);
        RecyclerView recyclerView = fragmentExploreBinding.rvExplorefeed;
        requireContext();
        // The feed is a vertical list. requireContext throws IllegalStateException if the fragment
        // is not attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        FragmentExploreBinding fragmentExploreBinding2 = binding;
        Intrinsics.checkNotNull(fragmentExploreBinding2);
        // The recycler view is new with every view, so adding the decoration each time does not
        // stack spacing.
        fragmentExploreBinding2.rvExplorefeed.addItemDecoration(new ItemSpacingDecoration());
        FragmentExploreBinding fragmentExploreBinding3 = binding;
        Intrinsics.checkNotNull(fragmentExploreBinding3);
        RecyclerView recyclerView2 = fragmentExploreBinding3.rvExplorefeed;
        ExploreAdapter exploreAdapter = this.exploreAdapter;
        if (exploreAdapter != null) {
            // The single adapter created in onCreate is attached to each new recycler view.
            recyclerView2.setAdapter(exploreAdapter);
            FragmentExploreBinding fragmentExploreBinding4 = binding;
            Intrinsics.checkNotNull(fragmentExploreBinding4);
            // Set on every view creation because the view, unlike the adapter, is new each time.
            fragmentExploreBinding4.exploreLl.setOnClickListener(new ViewClickListener(this, 3));
            // Seeding happens only while the view model's list is empty. When the view is
            // recreated, the items already kept in the view model are reused and no load is
            // started again.
            if (getViewModel().exploreItems.isEmpty()) {
                ExploreViewModel viewModel = getViewModel();
                ArrayList arrayList = viewModel.exploreItems;

                // Each section starts as a loading placeholder item whose second value names the
                // section. The three are appended in the order trending keywords, originals,
                // explore categories.
                SectionType trendingKeyword = SectionType.WIDGET_LOADING_SHIMMER;
                SectionType top = SectionType.TRENDING_KEYWORDS;
                arrayList.add(new ListItem(trendingKeyword, top));
                // After each append, the new placeholder's index is posted. Starting from an empty
                // list, that gives 0 for trending keywords, 1 for originals and 2 for explore
                // categories.
                viewModel.postFilterType(CollectionsKt.getLastIndex(viewModel.exploreItems));
                // Launched in the view model's scope, so loading continues if the view is
                // destroyed and is cancelled only when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrendingKeywordsCoroutine(viewModel, null));


                SectionType videoShows = SectionType.ORIGINALS_LIST;
                viewModel.exploreItems.add(new ListItem(trendingKeyword, videoShows));
                viewModel.postFilterType(CollectionsKt.getLastIndex(viewModel.exploreItems));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrowseVideoListCoroutine(viewModel, null));


                SectionType exploreSectionType = SectionType.EXPLORE_CATEGORY;

                viewModel.exploreItems.add(new ListItem(trendingKeyword, exploreSectionType));
                viewModel.postFilterType(CollectionsKt.getLastIndex(viewModel.exploreItems));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExploreCategoryCoroutine(viewModel, null));
                return;
            }
            return;
        }
        // Reached only when the adapter was never created. It throws an
        // UninitializedPropertyAccessException naming exploreAdapter, so the throw after it never
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("exploreAdapter");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so the recycler view is detached from it here.
        if (this.binding != null) this.binding.rvExplorefeed.setAdapter(null);
        super.onDestroyView();
        // Clearing the binding after super releases the destroyed views. Any later read of binding
        // then fails its non-null check.
        this.binding = null;

    }


    /**
     * Given to the adapter as the show header callback. It is created with the fragment, so it
     * already exists when onCreate builds the adapter.
     */
    public final ShowHeaderHandler showHeaderHandler = new ShowHeaderHandler();

    public final SectionSelectHandler sectionSelectHandler = new SectionSelectHandler();

    /** Opens the show detail screen for a clicked show header. */
    final class ShowHeaderHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public ShowHeaderHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The adapter passes a RalroTorHeader; a null value fails the check before any
            // navigation.
            RalroTorHeader ralroTorHeader = (RalroTorHeader) obj;
            Intrinsics.checkNotNullParameter(ralroTorHeader, "it");
            // The whole header object is sent as the argument of the global show detail action.
            ActionGlobalShowDetailFragment shortDetail = new ActionGlobalShowDetailFragment(ralroTorHeader);
            FragmentKt.findNavController(ExploreFragment.this).navigate(shortDetail);
            // Unit is returned because the adapter calls this as a Kotlin function.
            return Unit.INSTANCE;
        }
    }

    /** Opens the section selected by id and position. */
    final class SectionSelectHandler extends kotlin.jvm.internal.Lambda implements Function2 {
        public SectionSelectHandler() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            String str = (String) obj;
            // Arguments arrive as a String and then a Number. The number is unboxed to int and
            // passed first, so a call with "news" and 3 becomes toCategoryDetail(3, "news").
            CategoryDirections.ActionGlobalCategoryDetailFragment action = CategoryDirections.toCategoryDetail(((Number) obj2).intValue(), str);
            FragmentKt.findNavController(ExploreFragment.this).navigate(action);
            return Unit.INSTANCE;
        }
    }

}
