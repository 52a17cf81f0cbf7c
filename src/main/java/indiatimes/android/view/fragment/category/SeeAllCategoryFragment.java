/*
 * Shows the full list of interests in a recycler view, fed by a view model that lives in the
 * fragment's own store. An argument flag read in onCreate switches it into follow-selection mode,
 * where taps toggle selections and the save label submits them; otherwise taps open an interest's
 * detail screen. The adapter and the LiveData observers are created once per fragment in onCreate,
 * while the binding exists only between onCreateView and onDestroyView. Loading and saving run as
 * coroutines in the view model's scope.
 */
package indiatimes.android.view.fragment.category;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.interests.InterestsAdapter;

import com.ixvevel.indiatimes.R;

import kotlin.Lazy;

import kotlin.LazyKt;

import androidx.navigation.fragment.FragmentKt;

import indiatimes.android.viewModel.category.SeeAllCategoryViewModel;

import adapter.ItemRangeChange;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import shows.video.adapter.ClickDispatcher;

import app.databinding.SeeAllCategoryBinding;

import app.category.coroutines.SeeAllCategoryListCoroutine;

import app.category.coroutines.FollowCategoriesCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SeeAllCategoryFragment extends Hilt_SeeAllCategoryFragment {

    /**
     * Non-null only while a view exists: it is set in onCreateView and cleared in onDestroyView.
     */
    public SeeAllCategoryBinding binding;
    /**
     * Created in onCreate and kept across view recreations, then attached to each new recycler
     * view in onViewCreated.
     */
    public InterestsAdapter adapter;
    public final ViewModelLazy viewModel$delegate;

    public static final int CONSTANT_INDEX = 0;

    public SeeAllCategoryFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(SeeAllCategoryFragment.this);
        // One lazily resolved store owner is shared by the store, extras and factory providers
        Lazy owner = LazyKt.lazy(new ViewModelStoreOwnerProvider(ownerProvider));
        // The fragment is its own store owner, so the view model lives as long as this fragment's
        // store; it is created or fetched on the first getViewModel call, not here.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(SeeAllCategoryFragment.this,
                Reflection.getOrCreateKotlinClass(SeeAllCategoryViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(owner),
                new ViewModelFactoryProvider(SeeAllCategoryFragment.this, owner));
    }

    public final SeeAllCategoryViewModel getViewModel() {
        return (SeeAllCategoryViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setBaseViewModel(getViewModel());
        observeViewModel();
        SeeAllCategoryViewModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        boolean openToFollow;
        if (arguments != null) {
            // Missing arguments or a missing key both yield false, which is the plain browse mode.
            openToFollow = arguments.getBoolean("KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY");
        } else {
            openToFollow = false;
        }
        viewModel.pending = openToFollow;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        // The adapter receives both name maps plus the click and reload callbacks bound to this
        // fragment.
        adapter = new InterestsAdapter(context, getViewModel().topicNames, getViewModel().categoryNames,
                new InterestItemClickHandler(this), new LoadFeedAction(this));

        // These observers use the fragment, not its view, as lifecycle owner, so they persist
        // across view recreation; each range change is applied against the view model's current
        // item list.
        getViewModel().state2.observe(this, change -> adapter.updateWidgets(getViewModel().items, (ItemRangeChange) change));
        // A true follow result closes the screen; false or null leaves it open.
        getViewModel().followState.observe(this, followed -> { if (Boolean.TRUE.equals(followed)) FragmentKt.findNavController(this).popBackStack(); });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without a parent and not attached; the fragment manager adds the
        // returned root to the container.
        binding = (SeeAllCategoryBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_see_all_category,
                null, false);
        SeeAllCategoryBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh while the
        // fragment is active.
        currentBinding.setLifecycleOwner(SeeAllCategoryFragment.this);
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.setViewModel(SeeAllCategoryFragment.this.getViewModel());
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        View root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Follow mode shows the save label and swaps the title; otherwise the layout's own values
        // stand.
        if (getViewModel().pending) {
            SeeAllCategoryBinding currentBinding = binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.saveText.setVisibility(View.VISIBLE);
            currentBinding = binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.titleText.setText(R.string.select_interests_title);
        }

        SeeAllCategoryBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.backButton.setOnClickListener(new ClickDispatcher(SeeAllCategoryFragment.this, 1));
        viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        viewBinding.saveText.setOnClickListener(v -> saveFollows());
        // Items left in the retained view model are reused, so a recreated view does not fetch
        // again.
        if (getViewModel().items.isEmpty()) {
            loadFeedData();
        }
    }

    /**
     * Save: sends the chosen follows and unfollows for the signed-in user (followState then closes
     * the screen); without a user the login popup opens.
     */
    public final void saveFollows() {
        indiatimes.android.model.pojo.network.ContentUserData user = app.util.ui.CommonUtilsKt.getContentUserData(getPrefHelper());
        if (user == null) {
            startActivity(new android.content.Intent(requireActivity(), indiatimes.android.view.activity.LoginPopupActivity.class));
            return;
        }
        SeeAllCategoryViewModel viewModel = getViewModel();
        // This runs in the view model's scope, so the request continues if the view is destroyed
        // and is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new FollowCategoriesCoroutine(viewModel, user).invoke(continuation));
    }

    public final void loadFeedData() {
        SeeAllCategoryViewModel viewModel = getViewModel();
        // The loading flag is raised synchronously, before the coroutine is dispatched, so the
        // layout can show progress at once.
        viewModel.loading.setValue(Boolean.TRUE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeeAllCategoryListCoroutine(viewModel, null));
    }

    @Override
    public final void onDestroyView() {
        SeeAllCategoryBinding currentBinding = binding;
        if (currentBinding != null) {
            // The adapter outlives the view, so the recycler view is detached from it here.
            currentBinding.recyclerView.setAdapter(null);
        }
        super.onDestroyView();
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        this.binding = null;
    }
}
