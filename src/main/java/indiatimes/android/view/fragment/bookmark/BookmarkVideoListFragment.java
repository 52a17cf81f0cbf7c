/*
 * Shows the user's bookmarked videos in a list and handles taps and likes on them. The constructor
 * wires up a view model scoped to this fragment through lazy owner providers. onCreate builds the
 * adapter once with the click listeners and a load-more callback, and each new view rebinds the
 * layout to that adapter and view model. State changes from the view model drive adapter updates,
 * and every resume empties the list and reloads bookmarks from the start.
 */
package indiatimes.android.view.fragment.bookmark;

import kotlin.LazyKt;
import util.ListUtils;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.util.ui.CommonUtilsKt;
import adapter.ItemRangeChange;
import kotlin.Lazy;
import kotlin.Unit;
import explore.ExploreResultAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.databinding.AbstractListBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.activity.LoginPopupActivity;
import indiatimes.android.view.customViews.CustomLikeButton;
import indiatimes.android.viewModel.bookmark.BookmarkVideoListViewModel;

public final class BookmarkVideoListFragment extends Hilt_BookmarkVideoListFragment {
    public static final int POSITION_DEFAULT = 0;
    public final ViewModelLazy viewModelLazy;
    public ExploreResultAdapter resultAdapter;
    public AbstractListBinding binding;
    public final Function1 recordClickListener;
    public final Function2 likeClickListener;

    public BookmarkVideoListFragment() {
        OwnerFragmentProvider ownerFragmentProvider = new OwnerFragmentProvider(this);
        // The owner is resolved once, lazily, and shared by the store, creation-extras and factory
        // providers, so all three use this fragment as the view model's owner.
        Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProvider(ownerFragmentProvider));
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookmarkVideoListViewModel.class),
            new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new FactoryProvider(this, ownerLazy));

        // Logged-out users are sent to the login popup instead of liking the video
        final class LikeClickListener extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object p1, Object p2) {
                ContentVideoRecords record = (ContentVideoRecords) p1;
                CustomLikeButton likeButton = (CustomLikeButton) p2;
                Intrinsics.checkNotNullParameter(record, "record");
                if (!CommonUtilsKt.hasContentUserData(getPrefHelper())) {
                    if (likeButton != null) {
                        // likeButton may be null; the visual reset is then skipped and only the
                        // login popup opens.
                        likeButton.setLiked(Boolean.FALSE);
                    }
                    startActivity(new Intent(getActivity(), LoginPopupActivity.class));
                } else {
                    viewModel().likeVideo(record);
                }
                return Unit.INSTANCE;
            }

            public LikeClickListener() {
                super(2);
            }
        }
        this.likeClickListener = new LikeClickListener();
        
        final class RecordClickListener extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p1) {
                ContentVideoRecords record = (ContentVideoRecords) p1;
                // A null record throws here before anything is opened.
                Intrinsics.checkNotNullParameter(record, "it");
                ListUtils.openContent(BookmarkVideoListFragment.this, record, resultLauncher);
                return Unit.INSTANCE;
            }

            public RecordClickListener() {
                super(1);
            }
        }
        this.recordClickListener = new RecordClickListener();
    }

    /**
     * The lazy creates the view model on its first call and returns the same instance after that;
     * the first call happens in onCreate, once the fragment is attached.
     */
    public final BookmarkVideoListViewModel viewModel() {
        return (BookmarkVideoListViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is given to the base fragment before observeViewModel runs.
        setBaseViewModel(viewModel());
        observeViewModel();
        // The adapter is built here rather than in onCreateView, so one adapter serves every view
        // this fragment creates. The last argument gives the adapter a load-more callback, which
        // calls loadVideoBookmarks(true).
        this.resultAdapter = new ExploreResultAdapter(this.recordClickListener, this.likeClickListener, null, null, new LoadMoreReference(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        int i = AbstractListBinding.NO_ID;
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = (AbstractListBinding) androidx.databinding.DataBindingUtil.inflate(
                layoutInflater, com.ixvevel.indiatimes.R.layout.fragment_explore_video, 
                container, false);
        AbstractListBinding abstractListBinding = this.binding;
        Intrinsics.checkNotNull(abstractListBinding);
        View root = abstractListBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AbstractListBinding ownerBinding = this.binding;
        Intrinsics.checkNotNull(ownerBinding);
        // Tying the binding to the view lifecycle lets its observers stop when the view is
        // destroyed rather than when the fragment is.
        ownerBinding.setLifecycleOwner(getViewLifecycleOwner());
        AbstractListBinding modelBinding = this.binding;
        Intrinsics.checkNotNull(modelBinding);
        modelBinding.setViewModel(viewModel());
        AbstractListBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        listBinding.recyclerView.setAdapter(this.resultAdapter);
        // Each emitted ItemRangeChange is passed to the adapter together with the view model's
        // current item list. The observer follows the view lifecycle, so it is dropped with the
        // view and registered again on the next onViewCreated.
        viewModel().state.observe(getViewLifecycleOwner(), change -> resultAdapter.updateWidgets(viewModel().items, (ItemRangeChange) change));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every return to the foreground reloads the bookmarks from scratch through onPageRefresh.
        onPageRefresh();
    }

    @Override
    public final void onPageRefresh() {
        // The items are cleared and the empty list is pushed to the adapter first, so old rows
        // disappear before the reload fills the list. The reload passes false, while the load-more
        // callback passes true.
        viewModel().items.clear();
        ExploreResultAdapter exploreResultAdapter = this.resultAdapter;
        if (exploreResultAdapter != null) {
            exploreResultAdapter.updateWidgets(viewModel().items, new ItemRangeChange(0, 0, 0, 0, 31, 0));
            viewModel().loadVideoBookmarks(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exploreResultAdapter");
            throw null;
        }
    }

    @Override
    public final void onDestroyView() {
        // The adapter outlives the view, so the recycler view is detached from it here.
        if (this.binding != null) this.binding.recyclerView.setAdapter(null);
        super.onDestroyView();
        // Nulling the binding after super drops the reference to the destroyed view. Later uses go
        // through checkNotNull and fail at once instead of touching a dead view.
        this.binding = null;
    }
}
