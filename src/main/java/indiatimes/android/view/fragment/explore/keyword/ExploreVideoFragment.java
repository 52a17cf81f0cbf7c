/*
 * Shows a paged list of video results for the keyword held in an activity-wide shared view model,
 * while a fragment-scoped view model supplies the feed. onCreate builds the adapter once and
 * starts observing the selected keyword; onCreateView inflates the binding; onViewCreated attaches
 * adapter, scroll listener and feed-diff observer for the life of the view; onDestroyView detaches
 * them and drops the binding. Scrolling calls loadVideos(true) on the fragment view model, tapping
 * an item opens it, and tapping like either bookmarks the record or sends the user to the login
 * popup.
 */
package indiatimes.android.view.fragment.explore.keyword;

import kotlin.LazyKt;

import util.ListUtils;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MediatorObserver;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ui.CommonUtilsKt;

import kotlin.Lazy;
import kotlin.Unit;

import observers.KeyedObserver;

import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.activity.LoginPopupActivity;
import indiatimes.android.view.customViews.CustomLikeButton;
import indiatimes.android.viewModel.explore.keyword.ExploreVideoViewModel;
import indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel;

import explore.ExploreResultAdapter;

import app.ui.decoration.PaginationScrollListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.databinding.AbstractListBinding;

import observers.IndexedObserver;

public final class ExploreVideoFragment extends Hilt_ExploreVideoFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only while the fragment has
     * a view.
     */
    public AbstractListBinding binding;

    // View model that's scoped to current fragment
    public final ViewModelLazy viewModel$delegate;

    // View model that's scoped to the host activity
    public final ViewModelLazy sharedViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(KeywordSharedViewModel.class), new ViewModelStoreGetter(this),
            new CreationExtrasGetter(this), new ViewModelFactoryGetter(this));

    /**
     * Built in onCreate rather than with the view, so the same adapter and its items survive the
     * view being destroyed and recreated while the fragment lives on.
     */
    public ExploreResultAdapter exploreResultAdapter;

    /**
     * Both handlers are built at construction, so they already exist when onCreate passes them to
     * the adapter.
     */
    public final LikeClickHandler likeClickHandler = new LikeClickHandler();

    public final ItemClickHandler itemClickHandler = new ItemClickHandler();

    /**
     * Each scroll decision reads state straight from the fragment view model; the listener keeps
     * no state of its own.
     */
    public final PaginationScrollListener paginationCallback = new PaginationScrollListener() {

        @Override
        public final boolean isLoading() {
            return getViewModel().page == -1;
        }

        @Override
        public final boolean isLastPage() {
            return getViewModel().isLoading;
        }

        @Override
        public final LinearLayoutManager getLayoutManager() {
            // Any layout manager that is not a LinearLayoutManager yields null here.
            RecyclerView.LayoutManager layoutManager1 = binding.recyclerView.getLayoutManager();
            return layoutManager1 instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager1 : null;
        }

        @Override
        public final void loadNextPage() {
            if (ExploreVideoFragment.this.isAdded()) {
                // Every load started by scrolling passes true to loadVideos, and none is started
                // once the fragment is no longer added.
                ExploreVideoFragment.this.getViewModel().loadVideos(true);
            }
        }
    };

    public ExploreVideoFragment() {
        // The owner chain resolves to this fragment: FragmentGetter returns it,
        // ViewModelStoreOwnerGetter casts it, and the lazy defers this until the view model is
        // first read, so store, extras and factory all come from the fragment.
        FragmentGetter fragmentGetter = new FragmentGetter(this);
        Lazy ownerLazy = LazyKt.lazy(new ViewModelStoreOwnerGetter(fragmentGetter));
        viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ExploreVideoViewModel.class), new LazyOwnerStoreGetter(ownerLazy),
                new OwnerCreationExtrasGetter(ownerLazy), new OwnerFactoryGetter(this, ownerLazy));
    }

    /**
     * The first call forces the lazy and creates or fetches the view model in the fragment's
     * store; later calls return that same instance.
     */
    public final ExploreVideoViewModel getViewModel() {
        return (ExploreVideoViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter gets the two nulls and the LoadMoreFunction as they are; that function
        // returns without loading, so paging goes through the scroll listener.
        exploreResultAdapter = new ExploreResultAdapter(itemClickHandler, likeClickHandler, null, null, new LoadMoreFunction(this));

        // Reading the shared view model here resolves it against the activity's store, giving the
        // same instance that other fragments of that activity use.
        LiveData liveData = ((KeywordSharedViewModel) sharedViewModel$delegate.getValue()).selectedKeyword;
        MediatorLiveData mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(liveData, new MediatorObserver(mediatorLiveData));
        // The observer is tied to the fragment's lifecycle, not the view's, so keyword updates are
        // delivered whenever the fragment is at least started, even while it has no view.
        mediatorLiveData.observe(this, new KeyedObserver(this, 7));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(getLayoutInflater(), com.ixvevel.indiatimes.R.layout.fragment_explore_video,
                container, false);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before binding is cleared because its callbacks read
        // binding.recyclerView.
        binding.recyclerView.removeOnScrollListener(paginationCallback);
        // The adapter outlives the view, so the recycler view is detached from it here.
        binding.recyclerView.setAdapter(null);
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set before the binding and the feed observer are attached, so the view model already
        // holds this value when the view first receives its data.
        getViewModel().trackingEnabled = ((KeywordSharedViewModel) sharedViewModel$delegate.getValue()).isLoaded;

        // With the view lifecycle as owner, LiveData bound in the layout stops updating when the
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        binding.recyclerView.setAdapter(exploreResultAdapter);
        binding.recyclerView.addOnScrollListener(paginationCallback);

        // Tied to the view lifecycle, the observer is removed with each view and added again in
        // the next onViewCreated, so observers never pile up.
        getViewModel().getFeedDiffs().observe(getViewLifecycleOwner(), new IndexedObserver(this, 6));
    }

    /*------------------------- Callbacks Start -------------------------*/

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onPageRefresh() {
        // The adapter is null until onCreate runs, so a refresh before then is ignored.
        if (exploreResultAdapter != null) {
            exploreResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the tapped record through ListUtils, passing the resultLauncher inherited from a
     * superclass.
     */
    private final class ItemClickHandler extends Lambda implements Function1 {
        ItemClickHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            ContentVideoRecords it = (ContentVideoRecords) o;
            Intrinsics.checkNotNullParameter(it, "it");

            ListUtils.openVideoRecord(ExploreVideoFragment.this, it, resultLauncher);
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the record and its like button; the button may be null.
     */
    private final class LikeClickHandler extends Lambda implements Function2 {
        LikeClickHandler() {
            super(2);
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            ContentVideoRecords record = (ContentVideoRecords) o;
            CustomLikeButton customLikeButton = (CustomLikeButton) o1;
            Intrinsics.checkNotNullParameter(record, "record");

            // Without content user data nothing is bookmarked: the button is set back to unliked
            // so it does not show a like that was never stored, and then the login popup opens.
            if (CommonUtilsKt.hasContentUserData(getPrefHelper())) {
                getViewModel().addToBookMark(record);
            } else {
                if (customLikeButton != null) {
                    customLikeButton.setLiked(Boolean.FALSE);
                }
                startActivity(new Intent(getActivity(), LoginPopupActivity.class));
            }
            return Unit.INSTANCE;
        }
    }
}
