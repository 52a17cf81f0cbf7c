/*
 * Lists an author's contents in a paged RecyclerView. onCreate copies the author id and tab type
 * from the arguments into a view model scoped to this fragment, builds the adapter and passes it
 * each state change. onViewCreated attaches the adapter and a scroll listener and asks for the
 * first load. The listener then asks for further pages until the current tab's page counter is -1.
 * The adapter lasts as long as the fragment, while the binding exists only from onCreateView to
 * onDestroyView, which unhooks both from the RecyclerView before dropping the binding.
 */
package indiatimes.android.view.fragment.author;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.analytics.ShowItemEvent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ui.CommonUtilsKt;

import app.databinding.RecyclerViewBinding;

import explore.ExploreResultAdapter;

import kotlin.LazyKt;

import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.activity.LoginPopupActivity;
import indiatimes.android.view.customViews.CustomLikeButton;
import indiatimes.android.viewModel.author.AuthorContentsViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import adapter.ItemRangeChange;

import app.ui.decoration.PaginationScrollListener;

import tabs.ContentType;

import util.ListUtils;

import app.viewmodel.widget.ContentViewModel;

/**
 * Screen that shows the contents published by a particular author.
 */
public final class AuthorContentsFragment extends Hilt_AuthorContentsFragment {

  /**
   * Set in the constructor and resolved on the first getViewModel call. The owner is this
   * fragment, so the view model sits in this fragment's own store and survives each view being
   * recreated.
   */
  public final ViewModelLazy viewModelLazy;
  /**
   * Built in onCreate, so it is null before that and outlives every view; onViewCreated throws if
   * it is still unset.
   */
  public ExploreResultAdapter mAdapter;
  /**
   * Non-null only between onCreateView and onDestroyView; every use below asserts it is set and
   * throws otherwise.
   */
  public RecyclerViewBinding binding;

  public AuthorContentsFragment() {
    // Uses this package's top-level providers: the fragment becomes the lazy owner, and the store,
    // creation extras and factory are all read from it when the view model is first needed.
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    Lazy ownerLazy = LazyKt.lazy(new OwnerProvider(fragmentProvider));
    viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthorContentsViewModel.class),
        new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy),
        new FactoryProvider(this, ownerLazy));
  }

  /**
   * The first call creates the view model through the lazy and later calls return the same
   * instance; onCreate makes the first call.
   */
  public final AuthorContentsViewModel getViewModel() {
    return (AuthorContentsViewModel) viewModelLazy.getValue();
  }

  /**
   * Adapter callback for the more action on a content item.
   */
  public final RecordClickHandler recordClickAction = new RecordClickHandler();

  /**
   * Adapter callback that opens a content item.
   */
  public final RecordOpenHandler recordOpenAction   = new RecordOpenHandler();

  /**
   * Adapter callback for liking a content item; asks for a login first when the user has no data.
   */
  public final LikeHandler       likeAction         = new LikeHandler();

  /**
   * Scroll listener that loads the next page of contents.
   */
  public final PaginationScrollListener paginationListener = new PaginationScrollListener() {
    // Reads through the binding, so it must only run while a view exists; returns null when the
    // RecyclerView's layout manager is not linear.
    @Override public final LinearLayoutManager getLayoutManager() {
      RecyclerViewBinding recyclerBinding = AuthorContentsFragment.this.binding;
      Intrinsics.checkNotNull(recyclerBinding);
      RecyclerView.LayoutManager layoutManager = recyclerBinding.recyclerView.getLayoutManager();
      return layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager
          : null;
    }

    @Override public final boolean isLoading() {
      AuthorContentsViewModel model = AuthorContentsFragment.this.getViewModel();
      return model.loading;
    }

    // Each tab type keeps its own page counter, and -1 in that counter means no further page
    // exists.
    @Override public final boolean isLastPage() {
      AuthorContentsViewModel model = AuthorContentsFragment.this.getViewModel();
      ContentType contentType = model.contentType;
      boolean lastPageReached;
      // A null contentType maps to -1. Case 1 checks firstPage, case 2 secondPage, case 3
      // thirdPage, and any other value counts as the last page. Example: in case 2 with secondPage
      // 4 this returns false, so the listener may still call loadNextPage; once secondPage is -1
      // it returns true.
      int i = contentType == null ? -1 : AuthorContentsViewModel.WhenMappings.$EnumSwitchMapping$0[contentType.ordinal()];
      if (i != 1) { if (i == 2) { lastPageReached = model.secondPage == -1; } else if (i == 3) { lastPageReached = model.thirdPage == -1; } else { lastPageReached = true; } } else { lastPageReached = model.firstPage == -1; }
      return lastPageReached;
    }

    @Override public final void loadNextPage() {
      // Skips the request once the fragment is not added; otherwise asks the view model for the
      // next page with loadMore true.
      if (AuthorContentsFragment.this.isAdded()) {
        AuthorContentsViewModel model = AuthorContentsFragment.this.getViewModel();
        model.loadContents(true);
      }
    }
  };

  @Override
  @SuppressLint("NotifyDataSetChanged")
  public final void onPageRefresh() {
    // Redraws every row; does nothing if called before onCreate has built the adapter.
    RecyclerView.Adapter recyclerAdapter = this.mAdapter;
    if (recyclerAdapter != null) {
      recyclerAdapter.notifyDataSetChanged();
    }
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registers the view model with the base fragment and starts its observers before the
    // arguments are copied in.
    setBaseViewModel(getViewModel());
    observeViewModel();
    AuthorContentsViewModel viewModel = AuthorContentsFragment.this.getViewModel();
    Bundle bundle = AuthorContentsFragment.this.getArguments();
    Integer num = null;
    int intValue = 0;
    // A missing bundle and a missing key both give author id 0.
    if (bundle != null) {
      num = bundle.getInt("author_id", 0);
    }
    if (num != null) {
      intValue = num;
    }
    viewModel.authorId = intValue;
    AuthorContentsViewModel viewModel2 = AuthorContentsFragment.this.getViewModel();
    Object tabType = null;
    Bundle bundle2 = AuthorContentsFragment.this.getArguments();
    if (bundle2 != null) {
      tabType = bundle2.get("tabType");
    }
    // An absent value, or one that is not a ContentType, leaves contentType null, which makes
    // isLastPage report true.
    viewModel2.contentType = tabType instanceof ContentType ? (ContentType) tabType : null;
    // The adapter gets the open, like and more handlers, with LoadMoreReference as its load-more
    // callback.
    this.mAdapter  = new ExploreResultAdapter(recordOpenAction, likeAction, recordClickAction,
        null, new LoadMoreReference(this));
    // Observed with the fragment's lifecycle, not the view's, so it is registered once per
    // fragment. Each change hands the adapter the view model's full current item list along with
    // the changed range.
    getViewModel().state.observe(this, change -> mAdapter.updateWidgets(getViewModel().currentItems(), (ItemRangeChange) change));
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
  Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching to the container; the fragment manager adds the returned root.
    RecyclerViewBinding viewBinding  = DataBindingUtil.inflate(inflater,
        com.ixvevel.indiatimes.R.layout.fragment_author_contents, container, false);
    AuthorContentsFragment.this.binding = viewBinding;
    Intrinsics.checkNotNull(viewBinding);
    View view = viewBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
    return view;
  }

  @Override public final void onDestroyView() {
    RecyclerViewBinding viewBinding = AuthorContentsFragment.this.binding;
    Intrinsics.checkNotNull(viewBinding);
    // Removes the scroll listener and clears the adapter before the binding is dropped. The
    // adapter outlives this view, and clearing it detaches it from the old RecyclerView.
    viewBinding.recyclerView.removeOnScrollListener(AuthorContentsFragment.this.paginationListener);
    viewBinding = AuthorContentsFragment.this.binding;
    Intrinsics.checkNotNull(viewBinding);
    viewBinding.recyclerView.setAdapter(null);
    super.onDestroyView();
    AuthorContentsFragment.this.binding = null;
  }

  @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    RecyclerViewBinding viewBinding = AuthorContentsFragment.this.binding;
    Intrinsics.checkNotNull(viewBinding);
    // Binding expressions follow the view lifecycle, so they stop updating once this view is
    // destroyed.
    viewBinding.setLifecycleOwner(AuthorContentsFragment.this.getViewLifecycleOwner());
    RecyclerViewBinding viewBinding2 = AuthorContentsFragment.this.binding;
    Intrinsics.checkNotNull(viewBinding2);
    viewBinding2.setViewModel(AuthorContentsFragment.this.getViewModel());
    RecyclerViewBinding viewBinding3 = AuthorContentsFragment.this.binding;
    Intrinsics.checkNotNull(viewBinding3);
    RecyclerView recyclerView = viewBinding3.recyclerView;
    RecyclerView.Adapter recyclerAdapter = AuthorContentsFragment.this.mAdapter;
    // mAdapter is set in onCreate; the else branch throws if that has not happened.
    if (recyclerAdapter != null) {
      recyclerView.setAdapter(recyclerAdapter);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
      throw null;
    }
    viewBinding3 = AuthorContentsFragment.this.binding;
    Intrinsics.checkNotNull(viewBinding3);
    RecyclerView recyclerView2 = viewBinding3.recyclerView;
    PaginationScrollListener scl = AuthorContentsFragment.this.paginationListener;
    // Added here and removed in onDestroyView, so each new RecyclerView carries exactly one
    // pagination listener.
    recyclerView2.addOnScrollListener(scl);
    AuthorContentsViewModel viewModel = AuthorContentsFragment.this.getViewModel();
    boolean loadMore = false;
    // Asks for the initial load, with loadMore false, every time a view is created, not only on
    // the fragment's first creation.
    viewModel.loadContents(loadMore);
  }

  /**
   * Handles the more action on an item. It logs the call, then shares the record through
   * ContentViewModel with the current activity, the more event, the value 1 and the base
   * fragment's two activity callbacks. requireActivity throws if the fragment is detached.
   */
  final class RecordClickHandler extends Lambda implements Function1 {
    @Override public final Object invoke(Object item) {
      ContentVideoRecords record = (ContentVideoRecords) item;
      Intrinsics.checkNotNullParameter(record, "it");
      Logger.INSTANCE.log("Called");
      AuthorContentsViewModel viewModel = AuthorContentsFragment.this.getViewModel();
      FragmentActivity requireActivity = AuthorContentsFragment.this.requireActivity();
      ShowItemEvent showItemEvent = ShowItemEvent.more;
      AuthorContentsFragment fragment = AuthorContentsFragment.this;
      viewModel.getClass();
      ContentViewModel.share(requireActivity, record, showItemEvent, 1, fragment.activityCallbackI, fragment.activityCallbackJ);
      return Unit.INSTANCE;
    }

    RecordClickHandler() {
      super(1);
    }
  }

  /**
   * Receives a record, which must be non-null, and the like button, which may be null.
   */
  final class LikeHandler extends Lambda implements Function2 {
    @Override public final Object invoke(Object recordArg, Object buttonArg) {
      ContentVideoRecords record = (ContentVideoRecords) recordArg;
      CustomLikeButton likeButton = (CustomLikeButton) buttonArg;
      Intrinsics.checkNotNullParameter(record, "record");
      // Without content user data in the preferences, the button is reset to unliked and the login
      // popup opens, and the view model is not told of the like. Otherwise the view model records
      // the like.
      if (!CommonUtilsKt.hasContentUserData(AuthorContentsFragment.this.getPrefHelper())) {
        if (likeButton != null) {
          likeButton.setLiked(Boolean.FALSE);
        }
        Intent intent = new Intent(AuthorContentsFragment.this.getActivity(),
            LoginPopupActivity.class);
        AuthorContentsFragment.this.startActivity(intent);
      } else {
        AuthorContentsViewModel model = AuthorContentsFragment.this.getViewModel();
        model.likeContent(record);
      }
      return Unit.INSTANCE;
    }

    LikeHandler() {
      super(2);
    }
  }

  /**
   * Opens the tapped record through ListUtils, passing this fragment and its result launcher.
   */
  final class RecordOpenHandler extends Lambda implements Function1 {
    @Override public final Object invoke(Object item) {
      ContentVideoRecords record = (ContentVideoRecords) item;
      Intrinsics.checkNotNullParameter(record, "it");
      ListUtils.openContent(AuthorContentsFragment.this, record, AuthorContentsFragment.this.resultLauncher);
      return Unit.INSTANCE;
    }

    RecordOpenHandler() {
      super(1);
    }
  }
}
