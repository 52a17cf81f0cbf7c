/*
 * Shows a swipe-to-refresh list of feed items backed by a FeedViewModel that is looked up lazily
 * from a ViewModel store. The adapter is built once in onCreate and given callbacks for paging,
 * opening details, author and category pages, the see-all screen, sharing and bookmarking. The
 * view model's loading and feed LiveData drive the spinner and the adapter. The binding exists
 * only between onCreateView and onDestroyView, while the adapter and observers live as long as the
 * fragment, so view access is null-guarded. onStart asks the view model to prepare the home list
 * each time the fragment starts.
 */
package indiatimes.android.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import app.viewmodel.widget.ContentViewModel;
import app.analytics.ShowItemEvent;
import app.databinding.SwipeFeedBinding;
import kotlin.Lazy;
import kotlin.Unit;
import navigation.args.AuthorDirections;
import navigation.args.CategoryDirections;
import adapter.ItemRangeChange;
import app.category.FeedAdapter;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import indiatimes.android.model.pojo.network.ContentAuthor;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.activity.LoginPopupActivity;
import indiatimes.android.view.customViews.CustomLikeButton;
import indiatimes.android.viewModel.feed.FeedViewModel;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import b0.ViewModelOwnerStore;
import app.util.ui.CommonUtilsKt;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.HashMap;

public final class FeedFragment extends Hilt_FeedFragment {

    public static final int REQUEST_INDEX = 0;
    /**
     * Created in onCreate and kept when the view is re-created; null until onCreate runs.
     */
    public FeedAdapter adapter;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    public SwipeFeedBinding binding;
    /**
     * Built in the constructor; the view model itself is created only on the first getViewModel
     * call.
     */
    public final ViewModelLazy viewModelLazy;
    public final ContentRecordHandler recordHandler = new ContentRecordHandler();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setBaseViewModel(getViewModel());
        observeViewModel();
        // The fragment, not the view lifecycle, is the owner here, so this can fire while no view
        // exists; the null check skips those updates. A null or false loading value stops the
        // spinner.
        getViewModel().getLoadingState().observe(this, loading -> { if (binding != null) binding.swipeRefresh.setRefreshing(Boolean.TRUE.equals(loading)); });
        // LiveData delivers only once the fragment is started, and by then the adapter assigned
        // below is set; the view model's current items go to the adapter along with the change,
        // cast to ItemRangeChange.
        getViewModel().getFeedState().observe(this, change -> adapter.updateWidgets(getViewModel().items, (ItemRangeChange) change));
        // Callbacks in order: load the next page, open a video record's detail, open see-all with
        // the flag false, open an author page, open a category page, share through recordHandler,
        // bookmark, and open see-all with the flag true.
        adapter = new FeedAdapter(
                () -> {
                    getViewModel().getNextArticles();
                    return Unit.INSTANCE;
                },
                videoRecord -> {
                    Intrinsics.checkNotNullParameter(videoRecord, "p0");
                    ListUtils.openDetail(this, (ContentVideoRecords) videoRecord, resultLauncher);
                    return Unit.INSTANCE;
                },
                () -> {
                    showSeeAllFeedScreen(false);
                    return Unit.INSTANCE;
                },
                (order, author) -> {
                    // The order arrives as a boxed Number and is narrowed to int for the
                    // navigation arguments.
                    AuthorDirections.ActionGlobalAuthorDetailFragment actionNavigation = AuthorDirections.toAuthorDetail(((Number) order).intValue(), (ContentAuthor) author);
                    FragmentKt.findNavController(this).navigate(actionNavigation);
                return Unit.INSTANCE; },
                (category, order) -> {
                    CategoryDirections.ActionGlobalCategoryDetailFragment actionNavigation = CategoryDirections.toCategoryDetail(((Number) order).intValue(), (String) category);
                    FragmentKt.findNavController(this).navigate(actionNavigation);
              return Unit.INSTANCE; },
                recordHandler,
                (videoRecord, likeButton) -> {
                    Intrinsics.checkNotNullParameter(videoRecord, "p0");
                    // Without stored user data the like button is reset to unliked and the login
                    // popup opens, so nothing is saved; with user data the record is bookmarked
                    // through the view model.
                    if (!CommonUtilsKt.hasContentUserData(getPrefHelper())) {
                        // The button may be null, and then only the login popup is shown.
                        if (likeButton != null) {
                            ((CustomLikeButton) likeButton).setLiked(false);
                        }
                        startActivity(new Intent(getActivity(), LoginPopupActivity.class));
                    } else {
                        getViewModel().addToBookMark((ContentVideoRecords) videoRecord);
                    }
                    return Unit.INSTANCE;
                },
                () -> {
                    showSeeAllFeedScreen(true);
                return Unit.INSTANCE; });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates through the fragment's own inflater with no parent and attachToRoot false, and
        // ignores the inflater and container passed in; the returned root is attached by the
        // fragment manager.
        binding = (SwipeFeedBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_feed, null, false);
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SwipeFeedBinding binding1 =  binding;
        Intrinsics.checkNotNull(binding1);
        // Ties bound LiveData to the view lifecycle, so binding updates stop when the view is
        // destroyed.
        binding1.setLifecycleOwner(getViewLifecycleOwner());
        SwipeFeedBinding binding2 =  binding;
        Intrinsics.checkNotNull(binding2);
        binding2.setViewModel(getViewModel());
        SwipeFeedBinding binding3 =  binding;
        Intrinsics.checkNotNull(binding3);
        RecyclerView list = binding3.recyclerView;
        requireContext();
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        SwipeFeedBinding binding4 =  binding;
        Intrinsics.checkNotNull(binding4);
        binding4.recyclerView.setAdapter(adapter);
        SwipeFeedBinding binding5 =  binding;
        Intrinsics.checkNotNull(binding5);
        // Pull-to-refresh shows the spinner at once and asks for fresh data; the loading observer
        // in onCreate turns the spinner off when loading ends.
        binding5.swipeRefresh.setOnRefreshListener(() -> { binding.swipeRefresh.setRefreshing(true); getViewModel().refresh(); });
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so the recycler view is detached from it here.
        if (binding != null) binding.recyclerView.setAdapter(null);
        super.onDestroyView();
        // Once this is cleared, the null check in the loading observer skips updates until a new
        // view exists.
        binding = null;
    }

    public FeedFragment() {
        ViewModelStoreOwner viewModelStoreOwner = this;
        // The store owner is the fragment itself, so the store, the extras and the factory below
        // all come from this fragment.
        Lazy ownerLazy = LazyKt.lazy(() -> viewModelStoreOwner);
        viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeedViewModel.class), () -> ViewModelOwnerStore.of(ownerLazy, "owner.viewModelStore"), () -> {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
            // Uses the owner's default creation extras, or CreationExtras.Empty when the owner
            // gives none.
            CreationExtras creationExtras=factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            return creationExtras==null?CreationExtras.Empty.INSTANCE:creationExtras;
        }, () -> {
            ViewModelStoreOwner owner=(ViewModelStoreOwner) ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner=owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            // Falls back to the fragment's default factory when the owner offers none or returns
            // null; because the owner is this fragment, both paths yield the same factory.
            if(factoryOwner==null||(defaultViewModelProviderFactory=factoryOwner.getDefaultViewModelProviderFactory())==null){
                defaultViewModelProviderFactory= this.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        });
    }

    public FeedViewModel getViewModel() {
        // The first call creates or fetches the FeedViewModel from the store, and later calls
        // return that same instance.
        return (FeedViewModel)viewModelLazy.getValue();
    }

    private void showSeeAllFeedScreen(boolean flag) {
        HashMap hashMap = new HashMap();
        // The flag is stored boxed and then copied into the bundle under the same key; it was just
        // put, so containsKey is true and the bundle always carries it, for example true from the
        // adapter's last callback.
        hashMap.put("KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY", flag);
        NavController navigator = FragmentKt.findNavController(this);
        Bundle bundle=new Bundle();
        if (hashMap.containsKey("KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY")) {
            bundle.putBoolean("KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY", ((Boolean)hashMap.get("KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY")).booleanValue());
        }
        navigator.navigate(R.id.action_global_seeAllCategoryFragment,bundle);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from detail or login screens, and passes false
        // each time.
        getViewModel().prepareHomeListData(false);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onPageRefresh() {
        // Null before onCreate builds the adapter; otherwise every row is rebound.
        RecyclerView.Adapter adapter1 = adapter;
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }
    }

    /**
     * Share action handed to the adapter; it takes a ContentVideoRecords and returns Unit.
     */
    final class ContentRecordHandler extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            ContentVideoRecords records = (ContentVideoRecords) o;
            Intrinsics.checkNotNullParameter(records, "it");
            // makes sure the view model exists before the action runs
            getViewModel();
            // Shares from the host activity; requireActivity throws IllegalStateException if the
            // fragment is detached. ShowItemEvent.more and 1 are passed on unchanged together with
            // the two activity callbacks.
            ContentViewModel.share(requireActivity(), records, ShowItemEvent.more, 1, activityCallbackI, activityCallbackJ);
            return Unit.INSTANCE;
        }

        public ContentRecordHandler() {
            // Declares the lambda's arity as one parameter.
            super(1);
        }
    }
}
