/*
 * Shows a paged list of story records for a keyword chosen elsewhere in the activity, with
 * handlers for liking, opening, sharing and author navigation. ExploreStoryViewModel is scoped to
 * this fragment through the owner providers. KeywordSharedViewModel comes from the activity store,
 * which is how the selected keyword is shared with sibling fragments. The adapter is created in
 * onCreate and kept across view recreations. onViewCreated attaches the adapter and the scroll
 * listener to the inflated binding, and onDestroyView detaches both before dropping the binding.
 */
package indiatimes.android.view.fragment.explore.keyword;

import app.analytics.ShowItemEvent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MediatorObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;

import app.databinding.AbstractStoryBinding;

import navigation.args.AuthorDirections;

import explore.ExploreResultAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

import indiatimes.android.model.pojo.network.ContentAuthor;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.activity.LoginPopupActivity;
import indiatimes.android.view.customViews.CustomLikeButton;
import indiatimes.android.viewModel.explore.keyword.ExploreStoryViewModel;
import indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import util.ListUtils;

import androidx.navigation.fragment.FragmentKt;

import observers.IndexedObserver;
import observers.KeyedObserver;

import app.ui.decoration.PaginationScrollListener;

import app.viewmodel.widget.ContentViewModel;

import app.util.ui.CommonUtilsKt;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class ExploreStoryFragment extends Hilt_ExploreStoryFragment {

    /**
     * Both lazies create their view model on the first getValue, which must not happen before the
     * fragment is attached, because the providers call into the fragment's store or its activity.
     */
    public final ViewModelLazy exploreStoryViewModel;
    public final ViewModelLazy keywordSharedViewModel;
    public final Function2 likeHandler;
    public final Function1 recordClickHandler;
    public final Function1 moreHandler;
    public final Function2 followHandler;
    /**
     * Non-null only between onCreateView and onDestroyView; touching it outside that window throws
     * a NullPointerException.
     */
    public AbstractStoryBinding binding;
    /**
     * Created once per fragment instance in onCreate, so it survives the destruction and
     * recreation of the view.
     */
    public ExploreResultAdapter exploreStoryAdapter;
    public final static int INITIAL_POSITION = 0;

    /**
     * The first call creates the view model in the fragment-scoped store; later calls return the
     * same instance.
     */
    public final ExploreStoryViewModel getExploreStoryViewModel() {
        return (ExploreStoryViewModel) exploreStoryViewModel.getValue();
    }

    /**
     * Follows the recycler view's scrolling and asks the view model for the next page; both flags
     * come straight from the view model's page and loading fields.
     */
    public final PaginationScrollListener paginationListener = new PaginationScrollListener() {

        @Override
        public final boolean isLoading() {
            return getExploreStoryViewModel().page == -1;
        }

        @Override
        public final boolean isLastPage() {
            return getExploreStoryViewModel().loading;
        }

        @Override
        public final void loadNextPage() {
            // Scroll callbacks can arrive after the fragment is removed, so the request is only
            // made while the fragment is added.
            if (isAdded()) {
                getExploreStoryViewModel().getStoryList(true);
            }
        }

        @Override
        public final LinearLayoutManager getLayoutManager() {
            // Reads the binding, so it must only be called while the view exists; onDestroyView
            // removes this listener before clearing the binding.
            RecyclerView.LayoutManager layoutManager = binding.storyRecyclerView.getLayoutManager();
            // Any other layout manager type yields null instead of a failed cast.
            return layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        }
    };

    /**
     * Only the lazies are built here; no view model is created until a lazy's value is first read,
     * which happens in onCreate and later.
     */
    public ExploreStoryFragment() {
        super();
        final Fragment fragment = this;
        // The owner chain resolves to this fragment itself, so ExploreStoryViewModel's store is
        // taken from the fragment and is cleared along with it.
        FragmentProvider ownerProvider = new FragmentProvider(fragment);
        Lazy owner$delegate = LazyKt.lazy(new OwnerProvider(ownerProvider));
        Function0 storeProducer = new OwnerViewModelStoreProvider(owner$delegate);
        Function0 extrasProducer = new OwnerCreationExtrasProvider(owner$delegate);
        // The fragment is also passed as the fallback factory source for when the owner supplies
        // no factory.
        Function0 factoryProducer = new OwnerViewModelFactoryProvider(fragment, owner$delegate);

        exploreStoryViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(ExploreStoryViewModel.class),
                storeProducer, extrasProducer, factoryProducer);

        // Scoped to the host activity, so this is the same instance other fragments of that
        // activity receive for KeywordSharedViewModel.
        keywordSharedViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(KeywordSharedViewModel.class),
                new ActivityViewModelStoreProvider(this),
                new ActivityCreationExtrasProvider(this),
                new ActivityViewModelFactoryProvider(this));

        // Each handler is an inner class holding this fragment, is created once, and is shared
        // with the adapter.
        likeHandler = new LikeClickHandler();
        recordClickHandler = new RecordClickHandler();
        followHandler = new AuthorFollowHandler();
        moreHandler = new MoreActionHandler();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExploreStoryFragment fragment = this;

        // Built here rather than in onCreateView, so one adapter serves every view this fragment
        // creates.
        exploreStoryAdapter = new ExploreResultAdapter(
                recordClickHandler,
                likeHandler,
                moreHandler,
                followHandler,
                new LoadMoreAction(fragment));

        // Reading the shared view model here creates it in the activity store or fetches it from
        // there; this works because the fragment is attached by onCreate.
        LiveData initialState2 =
                ((KeywordSharedViewModel) keywordSharedViewModel.getValue()).selectedKeyword;

        MediatorLiveData onSearchKeywordTapped = new MediatorLiveData<>();

        // A MediatorLiveData only watches its sources while it has an active observer, so the
        // selected keyword flows only while the fragment is at least started.
        onSearchKeywordTapped.addSource(initialState2, new MediatorObserver(onSearchKeywordTapped));

        // Observed with the fragment rather than the view lifecycle, so this single observer lasts
        // until the fragment is destroyed and is not added again when the view is recreated.
        onSearchKeywordTapped.observe(fragment, new KeyedObserver(this, 5));

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own layout inflater instead of the parameter; attachToParent is
        // false because the fragment manager adds the returned root to the container itself.
        binding = (AbstractStoryBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(),
                com.ixvevel.indiatimes.R.layout.fragment_explore_story, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener and adapter are detached while binding is still set; only then is the
        // binding released, so the old view tree can be collected.
        binding.storyRecyclerView.removeOnScrollListener(paginationListener);
        // The adapter outlives the view, so the recycler view is detached from it here.
        binding.storyRecyclerView.setAdapter(null);
        binding = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onPageRefresh() {
        // The adapter exists from onCreate onward, so this check only guards refreshes that arrive
        // before that.
        if (exploreStoryAdapter != null) {
            exploreStoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Assigned on every view creation, so isLoaded is read again from the shared view model
        // after each view recreation.
        getExploreStoryViewModel().trackingEnabled = ((KeywordSharedViewModel) keywordSharedViewModel.getValue()).isLoaded;

        // Giving the binding the view lifecycle owner lets its LiveData expressions update the
        // views and stop when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getExploreStoryViewModel());

        // Reattaches the long-lived adapter to the newly inflated recycler view.
        binding.storyRecyclerView.setAdapter(exploreStoryAdapter);
        binding.storyRecyclerView.addOnScrollListener(paginationListener);

        // Tied to the view lifecycle, so this observer is removed when the view is destroyed and a
        // fresh one is registered for each new view.
        getExploreStoryViewModel().getUpdates().observe(getViewLifecycleOwner(), new IndexedObserver(this, 5));
    }

    /**
     * Receives the record and the tapped like button, which may be null.
     */
    private final class LikeClickHandler extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object p1, Object p2) {
            ContentVideoRecords record = (ContentVideoRecords) p1;
            Intrinsics.checkNotNullParameter(record, "record");
            // Without content user data, the button is reset to unliked and the login popup opens;
            // otherwise the record is bookmarked through the view model.
            if (!CommonUtilsKt.hasContentUserData(getPrefHelper())) {
                CustomLikeButton button = (CustomLikeButton) p2;
                if (button != null) {
                    button.setLiked(false);
                }
                startActivity(new Intent(getActivity(), LoginPopupActivity.class));
            } else {
                ExploreStoryFragment.this.getExploreStoryViewModel().addToBookMark(record);
            }
            return Unit.INSTANCE;
        }
        LikeClickHandler() {
            super(2);
        }
    }

    private final class RecordClickHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            ContentVideoRecords it = (ContentVideoRecords) p1;
            Intrinsics.checkNotNullParameter(it, "it");
            ListUtils.openRecord(ExploreStoryFragment.this, it, null);
            return Unit.INSTANCE;
        }

        RecordClickHandler() {
            super(1);
        }
    }

    private final class AuthorFollowHandler extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object p1, Object p2) {
            // The position arrives as a boxed Number first, then the author; both go into the
            // navigation arguments.
            int position = ((Number) p1).intValue();
            ContentAuthor author = (ContentAuthor) p2;
            AuthorDirections.ActionGlobalAuthorDetailFragment action = AuthorDirections.toAuthorDetail(position, author);
            // findNavController throws if this fragment is not inside a navigation host.
            FragmentKt.findNavController(ExploreStoryFragment.this).navigate(action);
            return Unit.INSTANCE;
        }

        AuthorFollowHandler() {
            super(2);
        }
    }

    private final class MoreActionHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object p1) {
            ContentVideoRecords it = (ContentVideoRecords) p1;
            Intrinsics.checkNotNullParameter(it, "it");
            // requireActivity throws if the share action fires after the fragment has been
            // detached.
            ContentViewModel.share(
                    requireActivity(),
                    it,
                    ShowItemEvent.more,
                    1,
                    activityCallbackI,
                    activityCallbackJ
            );

            return Unit.INSTANCE;
        }

        MoreActionHandler() {
            super(1);
        }
    }
}
