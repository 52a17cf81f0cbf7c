/*
 * Shows the content list for one selected interest and sub-category. The constructor wires a
 * lazily created SubCategoryDetailViewModel through shared owner, extras and factory providers.
 * onCreate reads the arguments, hands the sub-category id to the view model and builds a
 * VideoListAdapter whose callbacks route taps back to this fragment or its view model.
 * onCreateView binds the recycler view and toolbar, and onViewCreated attaches the adapter,
 * requests the first page and passes each state change to the adapter.
 */
package indiatimes.android.view.fragment.category;

import kotlin.LazyKt;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemRangeChange;
import com.ixvevel.indiatimes.R;

import kotlin.Lazy;
import kotlin.Unit;

import app.ui.listeners.SubCategoryClickListener;

import indiatimes.android.model.pojo.network.ContentAuthor;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.customViews.Toolbar;
import indiatimes.android.viewModel.category.SubCategoryDetailViewModel;

import app.clicklistener.VideoListAdapter;

import databinding.FragmentSubCategoryDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.analytics.ShowItemEvent;

import app.viewmodel.widget.ContentViewModel;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.internal.Reflection;

import navigation.args.AuthorDirections;

public final class SubCategoryDetailFragment extends Hilt_SubCategoryDetailFragment {

    /**
     * Assigned in onCreateView, read by onViewCreated and onDestroyView, and set to null in
     * onDestroy.
     */
    public FragmentSubCategoryDetailBinding binding;
    /**
     * The view model is created on the first getViewModel call, not when the fragment is
     * constructed.
     */
    public final ViewModelLazy viewModelLazy;
    public VideoListAdapter categoryDetailAdapter;
    /**
     * Replaced from the "selectedInterest" argument; it is passed to the adapter and also used as
     * the toolbar title.
     */
    public String selectedInterest = "";
    public static final int DEFAULT_POSITION = 0;
    /**
     * Stays null when the fragment has no arguments; otherwise Bundle.getInt yields 0 if
     * "SelectedSubCategory" is absent.
     */
    public Integer selectedSubCategory;
    public final Function1<ContentVideoRecords, Unit> onContentClick;
    public final Function2<Integer, ContentAuthor, Unit> onAuthorClick;
    public final Function2<String, Integer, Unit> onTagClick;

    public SubCategoryDetailFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(new OwnerStoreProvider(ownerProvider));
        // All three providers share one ownerLazy, so the owner is resolved once and each provider
        // sees the same instance.
        viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SubCategoryDetailViewModel.class), new ViewModelStoreProvider(ownerLazy), new DefaultCreationExtrasProvider(ownerLazy), new DefaultFactoryProvider(this, ownerLazy));
        onContentClick = new Function1<ContentVideoRecords, Unit>() {
            @Override
            public Unit invoke(ContentVideoRecords contentVideoRecords) {
                // requireActivity throws IllegalStateException if this callback fires while the
                // fragment is not attached to an activity.
                ContentViewModel.share(requireActivity(), contentVideoRecords, ShowItemEvent.more, 1, activityCallbackI, activityCallbackJ);
                return Unit.INSTANCE;
            }
        };

        onAuthorClick = new Function2<Integer, ContentAuthor, Unit>() {
            @Override
            public Unit invoke(Integer p1, ContentAuthor author) {
                // The Integer argument and the author go into the navigation action, which this
                // fragment's NavController then performs.
                AuthorDirections.ActionGlobalAuthorDetailFragment followAction = AuthorDirections.toAuthorDetail(p1, author);
                FragmentKt.findNavController(SubCategoryDetailFragment.this).navigate(followAction);
                return Unit.INSTANCE;
            }
        };
        onTagClick = NoOpStringIntCallback.INSTANCE;

    }

    public final SubCategoryDetailViewModel getViewModel() {
        return (SubCategoryDetailViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the view model to the base class before observers are set up, which forces the
        // lazy view model to be created at this point.
        setBaseViewModel(getViewModel());
        observeViewModel();
        if (getArguments() != null) {
            selectedInterest = getArguments().getString("selectedInterest");
            selectedSubCategory = getArguments().getInt("SelectedSubCategory");
        }
       // Also runs when there are no arguments, in which case pendingId receives null.
       getViewModel().pendingId = selectedSubCategory;

        // Created once per fragment instance; the function-reference objects capture this fragment
        // as their receiver.
        categoryDetailAdapter = new VideoListAdapter(
                selectedInterest,
                new OpenDetailFunction(this),
                new BookmarkFunction(this),
                onContentClick,
                onAuthorClick,
                new LoadMoreFunction(this),
                onTagClick
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container argument plays no part in the layout.
        View view = getLayoutInflater().inflate(R.layout.fragment_sub_category_detail, null, false);
        // Id of the view reported when a required child is missing
        int missingId = R.id.rv_categoryData;
        RecyclerView categoryData = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_categoryData);
        if (categoryData != null) {
            // missingId moves ahead of each lookup, so the exception names the first child that
            // was not found.
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                binding = new FragmentSubCategoryDetailBinding((ConstraintLayout) view, categoryData, toolbar);
                return (ConstraintLayout) binding.root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) binding.categoryData).setAdapter(categoryDetailAdapter);
        ((Toolbar) binding.toolbar).setTitle(selectedInterest);
        ((Toolbar) binding.toolbar).setOnBackClickListener(new SubCategoryClickListener(this, 1));
        // The first page is requested every time a view is created, before the state observer is
        // registered.
        getViewModel().loadMore();
        // Each emission passes the view model's current items and the change to the adapter; tying
        // the observer to the view lifecycle stops it when the view is destroyed.
        getViewModel().state.observe(getViewLifecycleOwner(), change -> categoryDetailAdapter.updateWidgets(getViewModel().items, change));

    }

    @Override
    public final void onDestroyView() {
        // The adapter outlives the view, so the recycler view is detached from it here.
        binding.categoryData.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // binding is cleared only here, so between onDestroyView and onDestroy it still refers to
        // the old views.
        binding = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onPageRefresh() {
        // The adapter is null until onCreate runs, so a refresh before then does nothing;
        // otherwise every row is rebound.
        if(categoryDetailAdapter != null) {
            categoryDetailAdapter.notifyDataSetChanged();
        }
    }
}
