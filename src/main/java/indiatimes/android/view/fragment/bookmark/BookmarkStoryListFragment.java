/*
 * Lists bookmarked stories in a recycler view backed by a BookmarkStoryListViewModel, which
 * createViewModelLazy builds on first access from the store, extras and factory providers in this
 * package. onCreate registers the view model and builds a single ExploreResultAdapter, wired to
 * the four action callbacks and the loadMore reference, that outlives each view. onViewCreated
 * binds the layout, shows a titled toolbar when arguments were given, attaches the adapter and
 * observes the view model state. Each onResume clears and reloads the list, and the like action
 * removes an unliked story from it or sends the user to login.
 */
package indiatimes.android.view.fragment.bookmark;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import adapter.ItemRangeChange;
import adapter.ListItem;

import app.factory.PageStateObserver;

import kotlin.Lazy;
import kotlin.Unit;

import indiatimes.android.model.pojo.network.ContentAuthor;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.activity.LoginPopupActivity;
import indiatimes.android.view.customViews.CustomLikeButton;
import indiatimes.android.viewModel.bookmark.BookmarkStoryListViewModel;

import app.util.ui.CommonUtilsKt;

import app.widget.adapter.ContentWidgetAdapter;

import app.databinding.AbstractStoryBinding;

import explore.ExploreResultAdapter;

import app.analytics.ShowItemEvent;

import navigation.args.AuthorDirections;

import util.ListUtils;

import kotlin.LazyKt;

import androidx.navigation.fragment.FragmentKt;

import app.viewmodel.widget.ContentViewModel;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookmarkStoryListFragment extends Hilt_BookmarkStoryListFragment {

    public static final int DEFAULT_ID;

    /**
     * Resolved on the first getViewModel call rather than in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public AbstractStoryBinding binding;
    /**
     * Created once in onCreate and reattached on each new view; reloadData throws if it was never
     * set.
     */
    public ExploreResultAdapter adapter;
    /**
     * True when an arguments bundle existed at onCreate; it decides whether onViewCreated shows
     * the toolbar.
     */
    public boolean hasArguments;

    static {
        DEFAULT_ID = 0;
    }

    public final BookmarkStoryListViewModel getViewModel() {
        return (BookmarkStoryListViewModel)this.viewModel.getValue();
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = AbstractStoryBinding.inflate(this.getLayoutInflater(), container, false);
        View viewCreated = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(viewCreated, "binding.root");
        return viewCreated;
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Using the view's lifecycle makes data binding stop observing when the view is destroyed,
        // even while the fragment lives on.
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding.setViewModel(this.getViewModel());
        if (this.hasArguments) {
            Bundle it = this.getArguments();
            // A missing key gives an empty title.
            String type = it != null ? it.getString("selectedInterest", "") : null;
            ((TextView) this.binding.toolbar.title).setText(type);
            this.binding.toolbarLayout.setVisibility(View.VISIBLE);
            this.binding.toolbar.backButton.setOnClickListener(v -> {
                this.requireActivity().onBackPressed();
            });
        }

        this.binding.recyclerView.setAdapter(this.adapter);
        // The like action also posts ItemRangeChange values to this same state after removing a
        // story.
        this.getViewModel().state.observe(this.getViewLifecycleOwner(), new PageStateObserver(this, 4));
    }

    @Override public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a story or from login rebuilds the list from
        // scratch.
        reloadData();
    }

    /**
     * Empties the view model's items, pushes the empty list to the adapter so stale rows vanish,
     * then requests bookmarks with false; without an adapter it throws the Kotlin
     * uninitialized-property exception named exploreStoryAdapter.
     */
    public final void reloadData() {
        getViewModel().items.clear();
        ContentWidgetAdapter widgetAdapter = adapter;
        if(widgetAdapter!=null)
        {
            widgetAdapter.updateWidgets(getViewModel().items, new ItemRangeChange(0, 0, 0, 0, 31, 0));
            this.getViewModel().loadBookmarks(false);
        }
        else
        {
            Intrinsics.throwUninitializedPropertyAccessException("exploreStoryAdapter");
        }
    }

    /**
     * Gets the story and the pressed button. With content user data in prefs, it updates the
     * record and removes the first item whose data is a story with the same id, posting a one-item
     * range change at that position; for items [id 5, id 7, id 9] and record id 7, index 1 is
     * removed. Without user data it unsets the button and opens the login popup.
     */
    private final class LikeAction extends Lambda implements Function2 {

        LikeAction() {
            super(2);
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            ContentVideoRecords record = (ContentVideoRecords) o;
            CustomLikeButton btn = (CustomLikeButton) o1;
            Intrinsics.checkNotNullParameter(record, "record");
            int i = DEFAULT_ID;
            if (CommonUtilsKt.hasContentUserData(BookmarkStoryListFragment.this.getPrefHelper())) {
                BookmarkStoryListViewModel model = BookmarkStoryListFragment.this.getViewModel();
                model.updateRecord(record);
                // Drop the story from the list and notify the removed position.
                Iterator iterator = model.items.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        // Reaching the end without a match means the story is not in the list, so
                        // nothing is removed.
                        index = -1;
                        break;
                    }
                    Object data = ((ListItem) iterator.next()).data;
                    // Items whose data is not a story are skipped but still counted, so index
                    // stays equal to the position in items.
                    ContentVideoRecords item = data instanceof ContentVideoRecords ? (ContentVideoRecords) data : null;
                    if (item != null && item.getId() == record.getId()) {
                        break;
                    }
                    index++;
                }
                if (index > -1) {
                    ListUtils.removeItemAt(index, model.items);
                    model.state.setValue(new ItemRangeChange(0, index, 0, 1, 21, 0));
                }
            } else {
                // The button argument may be null.
                if (btn != null) {
                    btn.setLiked(Boolean.FALSE);
                }

                BookmarkStoryListFragment.this.startActivity(new Intent(BookmarkStoryListFragment.this.getActivity(), LoginPopupActivity.class));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the tapped story through ListUtils.openStory with a null third argument.
     */
    private final class ShareAction extends Lambda implements Function1 {

        ShareAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            ContentVideoRecords it = (ContentVideoRecords) o;
            Intrinsics.checkNotNullParameter(it, "it");
            ListUtils.openStory(BookmarkStoryListFragment.this, it, null);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shares the story through ContentViewModel.share, tagged with the "more" event.
     */
    private final class MoreAction extends Lambda implements Function1 {

        MoreAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            ContentVideoRecords it = (ContentVideoRecords) o;
            Intrinsics.checkNotNullParameter(it, "it");
            int i = DEFAULT_ID;
            ContentViewModel.share(BookmarkStoryListFragment.this.requireActivity(), it, ShowItemEvent.more, 1, BookmarkStoryListFragment.this.activityCallbackI, BookmarkStoryListFragment.this.activityCallbackJ);
            return Unit.INSTANCE;
        }
    }

    /**
     * Takes a numeric id and a ContentAuthor and navigates to the author detail destination built
     * from them.
     */
    private final class FollowAction extends Lambda implements Function2 {

        FollowAction() {
            super(2);
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            AuthorDirections.ActionGlobalAuthorDetailFragment action = AuthorDirections.toAuthorDetail(((Number) o).intValue(), (ContentAuthor) o1);
            FragmentKt.findNavController(BookmarkStoryListFragment.this).navigate(action);
            return Unit.INSTANCE;
        }
    }

    /**
     * Field initializers run before onCreate, so all four callbacks exist when the adapter is
     * built.
     */
    public final Function2 likeAction = new LikeAction();

    public final Function1 shareAction = new ShareAction();

    public final Function1 moreAction = new MoreAction();

    public final Function2 followAction = new FollowAction();

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling getViewModel here forces the lazy view model to be created.
        this.setBaseViewModel(this.getViewModel());
        this.observeViewModel();
        if (this.getArguments() != null) {
            this.hasArguments = true;
        }

        // Callbacks are passed in the order share, like, more, follow, then the loadMore reference
        // that loads bookmarks with true.
        this.adapter = new ExploreResultAdapter(shareAction, likeAction, moreAction, followAction
                , new BookmarkStoryListFragment$b(this));
    }

    @Override public final void onDestroyView() {
        // The adapter outlives the view, so the recycler view is detached from it here.
        if (this.binding != null) this.binding.recyclerView.setAdapter(null);
        super.onDestroyView();
        // Cleared after super so no reference to the destroyed views remains.
        this.binding = null;
    }

    /**
     * The owner is this fragment, resolved once through a shared lazy and used by the store,
     * extras and factory providers, so all three see the same owner.
     */
    public BookmarkStoryListFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(new OwnerProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookmarkStoryListViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
    }
}
