/*
 * Shows one category's story list: the toolbar carries the selected interest, and a recycler view
 * shows sections held in a CategoryViewModel that outlives the view. onCreate reads the interest
 * name and category id from the arguments, hands the id to the view model and builds a
 * VideoListAdapter wired to the fragment's callbacks. onViewCreated binds the layout and forwards
 * each itemChanges value to the adapter. Only while the item list is empty, it also adds progress
 * rows and launches coroutines that load sub categories, trending stories and the story list. The
 * view model is resolved lazily through the provider objects built in the constructor.
 */
package indiatimes.android.view.fragment.category;

import app.clicklistener.VideoListAdapter;

import app.analytics.ShowItemEvent;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseOriginalsBinding;

import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import navigation.args.AuthorDirections;
import navigation.args.CategoryDirections;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import indiatimes.android.model.pojo.network.ContentAuthor;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.fragment.BaseFragment;
import indiatimes.android.viewModel.category.CategoryViewModel;

import java.util.ArrayList;

import kotlin.LazyKt;

import app.ui.listeners.CategoryClickListener;

import adapter.ItemRangeChange;
import adapter.ListItem;

import app.category.coroutines.LoadFeatureDataCoroutine;
import app.category.coroutines.StoryListLoader;
import app.category.coroutines.SubCategoryCoroutine;

import androidx.navigation.fragment.FragmentKt;

import app.viewmodel.widget.ContentViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import section.SectionType;


import util.ListUtils;
import kotlin.collections.CollectionsKt;

public final class CategoryDetailFragment extends Hilt_CategoryDetailFragment {
    /**
     * Constant 0, assigned in the static initializer.
     */
    public static final int DEFAULT_POSITION;
    /**
     * Non-null only between onCreateView and onDestroyView, and each use in this class goes
     * through a null check that throws.
     */
    public BaseOriginalsBinding binding;
    /**
     * Created once in onCreate and kept across view recreation, which is why onDestroyView
     * detaches the recycler view from it.
     */
    public VideoListAdapter categoryDetailAdapter;
    /**
     * Category id from the arguments. It stays null when the fragment has no arguments and is
     * copied to the view model's pendingId either way.
     */
    public Integer selectedCategory;
    /**
     * Built in the constructor. The view model is created or fetched from its store on the first
     * getViewModel call.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Starts empty and is replaced by the argument value, which is null if the key is absent.
     */
    public String selectedInterest;
    /**
     * These callbacks are built in the constructor, so they already exist when onCreate passes
     * them to the adapter.
     */
    public final Function1 onRecordClick;
    public final Function2 onAuthorFollow;
    public final Function0 onRetry;
    public final Function2 onInterestSelect;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setBaseViewModel and observeViewModel both run before the arguments are read. This first
        // getViewModel call resolves the view model.
        setBaseViewModel(getViewModel());
        observeViewModel();
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // An absent key gives null for the interest and 0 for the category id, since getInt
            // defaults to 0.
            selectedInterest = arguments == null ? null : arguments.getString("selectedInterest");
            Bundle arguments2 = getArguments();
            selectedCategory = arguments2 == null ? null : Integer.valueOf(arguments2.getInt("SelectedCategory"));
        }
        // This assignment runs even without arguments, in which case pendingId becomes null.
        getViewModel().pendingId = selectedCategory;
        // The two function references bind this fragment as their receiver. One opens a story's
        // detail screen, and the other bookmarks a story after a login check.
        categoryDetailAdapter = new VideoListAdapter(selectedInterest, new ContentDetailOpener(this), new BookmarkToggle(this), onRecordClick, onAuthorFollow, onRetry, onInterestSelect);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own inflater rather than the parameter, without attaching
        // to the container; the returned root is placed by the fragment manager.
        LayoutInflater inflater = getLayoutInflater();
        BaseOriginalsBinding inflated = (BaseOriginalsBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                com.ixvevel.indiatimes.R.layout.fragment_category_detail, viewGroup, false);
        binding = inflated;
        Intrinsics.checkNotNull(inflated);
        View view = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewDataBinding viewDataBinding = binding;
        Intrinsics.checkNotNull(viewDataBinding);
        // Ties the binding's live data updates to the view lifecycle, so they stop when the view
        // is destroyed.
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        BaseOriginalsBinding modelBinding = binding;
        Intrinsics.checkNotNull(modelBinding);
        modelBinding.setViewModel(getViewModel());
        BaseOriginalsBinding listBinding = binding;
        Intrinsics.checkNotNull(listBinding);
        RecyclerView recyclerView = listBinding.recyclerView;
        VideoListAdapter videoListAdapter = categoryDetailAdapter;
        // The adapter is set in onCreate, so this throw only covers a call that comes before it.
        if (videoListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryDetailAdapter");
            throw null;
        }
        recyclerView.setAdapter(videoListAdapter);
        BaseOriginalsBinding titleBinding = binding;
        Intrinsics.checkNotNull(titleBinding);
        titleBinding.toolbar.setTitle(selectedInterest);
        BaseOriginalsBinding backBinding = binding;
        Intrinsics.checkNotNull(backBinding);
        backBinding.toolbar.setOnBackClickListener(new CategoryClickListener(this, 2));
        CategoryViewModel viewModel = getViewModel();
        MutableLiveData<Boolean> refreshing = viewModel.isRefreshing;
        Boolean falseValue = Boolean.FALSE;
        // The refresh indicator is cleared each time the view is created, including on the
        // early-return path below.
        refreshing.setValue(falseValue);
        // This observer is registered before any rows are added below, so the progress rows reach
        // the adapter. Each change passes the whole items list along with the changed range, and
        // observation ends with the view lifecycle owner.
        getViewModel().itemChanges.observe(getViewLifecycleOwner(), change -> categoryDetailAdapter.updateWidgets(getViewModel().items, (ItemRangeChange) change));
        // The retained view model already holds the sections when the view is recreated.
        if (!viewModel.items.isEmpty()) {
            return;
        }
        Pair[] pairs = new Pair[3];
        SectionType subCategory = SectionType.SUB_CATEGORY;
        pairs[0] = new Pair<>(subCategory, falseValue);
        SectionType trendingStories = SectionType.HOME_TRENDING_STORIES;
        pairs[1] = new Pair<>(trendingStories, falseValue);
        SectionType storyView = SectionType.FEED_STORY_VIEW;
        pairs[2] = new Pair<>(storyView, falseValue);
        // Each of the three sections starts with no error recorded. The map is replaced only on
        // this first-load path.
        viewModel.errorHandler = MapsKt.hashMapOf(pairs);
        // Show a progress row for the sub categories and load them
        ArrayList items = viewModel.items;
        SectionType progressView;
        // A progress row tagged with the sub category section is appended to the item list shared
        // with the adapter.
        ListUtils.addItem(new ListItem(progressView = SectionType.PROGRESS_VIEW, subCategory), items);
        int lastIndex = CollectionsKt.getLastIndex(viewModel.items);
        // The index sent is the last index after the append, so it is 0 on an empty list. The
        // change goes through itemChanges, and the observer above forwards it to the adapter.
        viewModel.itemChanges.setValue(new ItemRangeChange(lastIndex, -1, 1, -1, -1));
        viewModel.isRefreshing.setValue(falseValue);
        // Loading runs in the view model scope, so it continues across view recreation and is
        // cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubCategoryCoroutine(viewModel, null));
        // Show a progress row for the trending stories and load them
        ArrayList items2 = viewModel.items;
        // A second progress row, for trending stories. With the first row already in place, it
        // lands at index 1.
        ListUtils.addItem(new ListItem(progressView, trendingStories), items2);
        int lastIndex2 = CollectionsKt.getLastIndex(viewModel.items);
        viewModel.itemChanges.setValue(new ItemRangeChange(lastIndex2, -1, 1, -1, -1));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFeatureDataCoroutine(viewModel, null));
        // The story list load is skipped while the view model reports it is already loading, the
        // same guard the retry callback applies.
        if (!viewModel.loading) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoryListLoader(viewModel, null));
        }
    }

    public CategoryDetailFragment() {
        // View model resolved lazily from this fragment as its owner
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(new ViewModelOwnerProvider(fragmentProvider));
        viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new ViewModelExtrasProvider(ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));
        // Default interest for a fragment created without arguments.
        selectedInterest = "";
        // Shares the tapped record through ContentViewModel.share using the hosting activity.
        // requireActivity throws if the fragment is detached when the tap arrives.
        final class RecordShareCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                ContentVideoRecords records = (ContentVideoRecords) o;
                Intrinsics.checkNotNullParameter(records, "it");
                CategoryDetailFragment fragment = CategoryDetailFragment.this;
                int i = CategoryDetailFragment.DEFAULT_POSITION;
                CategoryViewModel viewModel = fragment.getViewModel();
                FragmentActivity activity = CategoryDetailFragment.this.requireActivity();
                ShowItemEvent more = ShowItemEvent.more;
                ContentViewModel.share(activity, records, more, 1, activityCallbackI, activityCallbackJ);
                return Unit.INSTANCE;
            }

            public RecordShareCallback() {
                super(1);
            }
        }
        onRecordClick = new RecordShareCallback();
        // Takes an author id as any Number plus the author, and navigates to that author's detail
        // screen. Arguments of other types fail the casts.
        final class AuthorClickCallback extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                AuthorDirections.ActionGlobalAuthorDetailFragment direction = AuthorDirections.toAuthorDetail(((Number) o).intValue(), (ContentAuthor) o1);
                FragmentKt.findNavController(CategoryDetailFragment.this).navigate(direction);
                return Unit.INSTANCE;
            }

            public AuthorClickCallback() {
                super(2);
            }
        }
        onAuthorFollow = new AuthorClickCallback();
        // Retry restarts the story list load in the view model scope, but skips it while a load is
        // already under way.
        final class RetryCallback extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                CategoryDetailFragment fragment = CategoryDetailFragment.this;
                int i = CategoryDetailFragment.DEFAULT_POSITION;
                CategoryViewModel viewModel = fragment.getViewModel();
                if (!viewModel.loading) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoryListLoader(viewModel, null));
                }
                return Unit.INSTANCE;
            }

            public RetryCallback() {
                super(0);
            }
        }
        onRetry = new RetryCallback();
        // Opens another category detail screen for the chosen interest name and its numeric id,
        // through this fragment's nav controller.
        final class InterestClickCallback extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                String interest = (String) o;
                int intValue = ((Number) o1).intValue();
                CategoryDirections.ActionGlobalCategoryDetailFragment direction = new CategoryDirections.ActionGlobalCategoryDetailFragment(interest, intValue);
                FragmentKt.findNavController(CategoryDetailFragment.this).navigate(direction);
                return Unit.INSTANCE;
            }

            public InterestClickCallback() {
                super(2);
            }
        }
        onInterestSelect = new InterestClickCallback();
    }

    /**
     * The delegate resolves the view model on the first call and returns the same instance on
     * later calls.
     */
    public final CategoryViewModel getViewModel() {
        return (CategoryViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onDestroyView() {
        BaseOriginalsBinding currentBinding = binding;
        if (currentBinding != null) {
            // The adapter outlives the view, so the recycler view is detached from it here.
            currentBinding.recyclerView.setAdapter(null);
        }
        super.onDestroyView();
        // The binding is cleared after the base teardown so it does not keep the destroyed view.
        // Later uses of it hit the null checks and throw.
        binding = null;
    }

    /**
     * Rebinds every row of the adapter. It does nothing when the adapter has not been created yet,
     * that is, before onCreate.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onPageRefresh() {
        RecyclerView.Adapter videoListAdapter = categoryDetailAdapter;
        if (videoListAdapter != null) {
            if (videoListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryDetailAdapter");
                throw null;
            }
            videoListAdapter.notifyDataSetChanged();
        }
    }
}
