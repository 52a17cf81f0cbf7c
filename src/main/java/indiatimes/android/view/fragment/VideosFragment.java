/*
 * Shows video sections in a list whose adapter sends taps either to navigation or to the video
 * screen. The constructor sets up a lazily created VideoViewModel, a lazy VideoShowsAdapter and
 * four click handlers. The adapter lambda reads the handler fields only when it is first run, in
 * onViewCreated, after the constructor has assigned all four. onCreate registers the view model
 * with the base class, starts loading sections and observes page state on the fragment's
 * lifecycle. onCreateView inflates a data binding, onViewCreated wires it to the view lifecycle,
 * view model, item spacing and adapter, and onDestroyView releases it.
 */
package indiatimes.android.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.factory.ResultCallback;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.ixvevel.indiatimes.R;

import kotlin.Lazy;
import kotlin.Unit;

import in.slike.player.ui.audio.CallbackDispatcher;

import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.activity.ContentVideoActivity;
import indiatimes.android.viewModel.video.VideoViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.databinding.AbstractVideoListBinding;
import navigation.args.ActionGlobalShowDetailFragment;
import kotlin.LazyKt;
import androidx.navigation.fragment.FragmentKt;
import recycler.ItemSpacingDecoration;
import androidx.fragment.app.FragmentViewModelLazyKt;
import shows.video.adapter.VideoShowsAdapter;

public final class VideosFragment extends Hilt_VideosFragment {

    public static final int defaultIndex = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView. The checks on it throw if it is used
     * outside that span.
     */
    public AbstractVideoListBinding binding;

    public final Function1 recordClickHandler;

    public final Function0 seeAllHandler;

    public final Function0 latestVideosHandler;

    public final Function1 headerClickHandler;

    public final ViewModelLazy viewModel$delegate;

    /** Opens the video screen; a show header that it hands back leads to the show's detail. */
    public final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this));

    /**
     * Builds the adapter on the first getValue and keeps that one instance across view
     * recreations.
     */
    public final Lazy adapter$delegate;

    public VideosFragment() {
        VideosFragmentHolderProvider fragmentHolderProvider = new VideosFragmentHolderProvider(this);
        Lazy ownerLazy = LazyKt.lazy(new VideosViewModelOwnerProvider(fragmentHolderProvider));
        // All three providers read the same owner lazy, which resolves to this fragment through
        // the holder.
        viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel.class), new VideosViewModelStoreProvider(ownerLazy), new VideosCreationExtrasProvider(ownerLazy), new VideosViewModelFactoryProvider(this, ownerLazy));
        class AdapterFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                VideosFragment fragment = VideosFragment.this;
                // Hands over the record, latest-videos, see-all and header handlers in that order.
                // A lazy run before the constructor finished would pass nulls, which is why it is
                // deferred.
                return new VideoShowsAdapter(fragment.recordClickHandler, fragment.latestVideosHandler, fragment.seeAllHandler, fragment.headerClickHandler);
            }

            AdapterFactory() {
                super(0);
            }
        }
        adapter$delegate = LazyKt.lazy(new AdapterFactory());
        class RecordClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                ContentVideoRecords records = (ContentVideoRecords) o;
                Intrinsics.checkNotNullParameter(records, "it");
                // The launcher field is set by its initializer before the constructor body runs,
                // so it already exists when any click arrives.
                ActivityResultLauncher<Intent> launcher = VideosFragment.this.activityResultLauncher;
                Intent intent = new Intent(VideosFragment.this.requireActivity(), ContentVideoActivity.class);
                // The record's id goes to the video screen under the same key the show detail
                // screen uses.
                intent.putExtra("KEY_INTENT_CONTENT_ID", records.getId());
                launcher.launch(intent);
                return Unit.INSTANCE;
            }

            RecordClickHandler() {
                super(1);
            }
        }
        this.recordClickHandler = new RecordClickHandler();
        class SeeAllHandler extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Bundle bundle = new Bundle();
                // Navigates to the see-all screen with an empty bundle, so no arguments are
                // passed.
                FragmentKt.findNavController(VideosFragment.this).navigate(R.id.action_global_browseSeeAllFragment, bundle);
                return Unit.INSTANCE;
            }

            SeeAllHandler() {
                super(0);
            }
        }
        this.seeAllHandler = new SeeAllHandler();
        class LatestVideosHandler extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Bundle bundle = new Bundle();
                FragmentKt.findNavController(VideosFragment.this).navigate(R.id.action_global_latestVideosFragment, bundle);
                return Unit.INSTANCE;
            }

            LatestVideosHandler() {
                super(0);
            }
        }
        this.latestVideosHandler = new LatestVideosHandler();
        class HeaderClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                RalroTorHeader header = (RalroTorHeader) o;
                Intrinsics.checkNotNullParameter(header, "it");
                // The tapped header becomes the navigation argument of the global action to the
                // show detail screen.
                ActionGlobalShowDetailFragment action = new ActionGlobalShowDetailFragment(header);
                FragmentKt.findNavController(VideosFragment.this).navigate(action);
                return Unit.INSTANCE;
            }

            HeaderClickHandler() {
                super(1);
            }
        }
        this.headerClickHandler = new HeaderClickHandler();
    }

    public final VideoViewModel getViewModel() {
        return (VideoViewModel)viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Gives the base class the same view model instance before any loading starts.
        setBaseViewModel(getViewModel());
        observeViewModel();
        // Sections load once per fragment instance, so a rebuilt view reuses what was already
        // loaded.
        getViewModel().loadSections();
        // Page state is observed with the fragment as lifecycle owner, so it keeps arriving while
        // the view is destroyed.
        getViewModel().pageState.observe(this, new CallbackDispatcher(this, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent. The returned root is attached by the fragment manager.
        binding = (AbstractVideoListBinding)DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_videos, (ViewGroup)null, false);
        Intrinsics.checkNotNull(binding);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewDataBinding viewDataBinding = binding;
        Intrinsics.checkNotNull(viewDataBinding);
        // Ties the binding's LiveData observation to the view's lifecycle, so it stops when the
        // view is destroyed rather than when the fragment is.
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        AbstractVideoListBinding abstractVideoListBinding = binding;
        Intrinsics.checkNotNull(abstractVideoListBinding);
        abstractVideoListBinding.setViewModel(getViewModel());
        AbstractVideoListBinding abstractVideoListBinding2 = binding;
        Intrinsics.checkNotNull(abstractVideoListBinding2);
        // Each new RecyclerView gets its own spacing decoration, so decorations do not pile up
        // across view recreations.
        abstractVideoListBinding2.recyclerView.addItemDecoration(new ItemSpacingDecoration());
        AbstractVideoListBinding abstractVideoListBinding3 = binding;
        Intrinsics.checkNotNull(abstractVideoListBinding3);
        abstractVideoListBinding3.recyclerView.setAdapter((VideoShowsAdapter) adapter$delegate.getValue());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AbstractVideoListBinding abstractVideoListBinding = binding;
        // The null check keeps a second call, or a call with no view, from throwing. Setting the
        // adapter to null unregisters the long-lived adapter from the old RecyclerView.
        if (abstractVideoListBinding != null) {
            abstractVideoListBinding.recyclerView.setAdapter(null);
        }
        binding = null;
    }
}
