/*
 * Shows one author's details. The constructor sets up a lazy view model scoped to this fragment
 * through the nested provider classes, which take precedence here over this package's same-named
 * top-level classes. onCreate registers the view model with the base fragment and onCreateView
 * inflates and wires the binding. onViewCreated requests the details, hooks the toolbar back
 * button and observes authorLoaded with the view lifecycle. The binding is non-null only from
 * onCreateView to onDestroyView.
 */
package indiatimes.android.view.fragment.author;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ixvevel.indiatimes.R;

import app.databinding.AuthorDetailBinding;

import kotlin.LazyKt;


import indiatimes.android.viewModel.author.AuthorDetailViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import b0.ViewModelOwnerStore;

/**
 * The screen that shows details of a particular author.
 */
public final class AuthorDetailFragment extends Hilt_AuthorDetailFragment {

  /**
   * Resolved on the first getViewModel call with this fragment as owner, so the view model
   * outlives each view.
   */
  public final ViewModelLazy viewModelLazy;

  public AuthorDetailBinding binding;

  /**
   * The first call creates the view model and later calls return the same one; onCreate makes the
   * first call.
   */
  public final AuthorDetailViewModel getViewModel() {
    return (AuthorDetailViewModel) viewModelLazy.getValue();
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBaseViewModel(getViewModel());
    observeViewModel();
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching; the fragment manager adds the returned root.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_author_detail, container, false);
    Intrinsics.checkNotNull(binding);
    // Data binding here follows the view lifecycle, like the authorLoaded observer.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    Intrinsics.checkNotNull(binding);
    // Gives the layout's expressions access to the view model.
    binding.setViewModel(getViewModel());
    AuthorDetailBinding rootBinding = binding;
    Intrinsics.checkNotNull(rootBinding);
    View root = rootBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Requests the details every time a view is created, not once per fragment.
    getViewModel().fetchAuthorDetail();
    AuthorDetailBinding authorDetailBinding = binding;
    Intrinsics.checkNotNull(authorDetailBinding);
    // The toolbar back button acts as the host activity's back press.
    authorDetailBinding.toolbar.setOnBackClickListener(v -> requireActivity().onBackPressed());
    // Observed with the view lifecycle owner, so the observer goes away with this view and is
    // added again for the next one.
    getViewModel().getAuthorLoaded().observe(getViewLifecycleOwner(), new app.factory.ScreenEventLambda(this, 6));
  }

  @Override public final void onDestroyView() {
    super.onDestroyView();
    // Cleared after super, so the fragment keeps no reference to the destroyed views; any use of
    // the binding after this throws.
    binding = null;
  }

  /**
   * One owner lazy feeds the store, extras and factory providers, so all three read from this
   * fragment once it is first resolved.
   */
  public AuthorDetailFragment() {
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    Lazy ownerLazy = LazyKt.lazy(new OwnerProvider(fragmentProvider));
    viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthorDetailViewModel.class), new ViewModelStoreProvider(ownerLazy),
        new CreationExtrasProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
  }

  /**
   * Returns the fragment given to its constructor.
   */
  public static final class FragmentProvider extends Lambda implements Function0 {
    @Override public final Object invoke() {
      return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    public final Fragment fragment;
  }

  /**
   * Returns the provider's fragment as a ViewModelStoreOwner; the cast fails if the supplied
   * object is not one.
   */
  public static final class OwnerProvider extends Lambda implements Function0 {
    @Override public final Object invoke() {
      return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }

    public OwnerProvider(FragmentProvider fragmentProvider) {
      super(0);
      this.fragmentProvider = fragmentProvider;
    }

    public final Function0 fragmentProvider;
  }

  public static final class ViewModelStoreProvider extends Lambda implements Function0 {
    @Override public final Object invoke() {
      // Passes the lazy owner and a label string to ViewModelOwnerStore.of, and its result serves
      // as the store holding the view model.
      return ViewModelOwnerStore.of(this.ownerLazy, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(Lazy owner) {
      super(0);
      this.ownerLazy = owner;
    }

    public final Lazy ownerLazy;
  }

  /**
   * Returns the owner's default creation extras when the owner offers a default factory. It
   * returns CreationExtras.Empty when the owner offers none or those extras are null.
   */
  public static final class CreationExtrasProvider extends Lambda implements Function0 {
    @Override public final Object invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
      boolean hasExtras = (owner instanceof HasDefaultViewModelProviderFactory);
      HasDefaultViewModelProviderFactory lifecycle = null;
      if (hasExtras) {
        lifecycle = (HasDefaultViewModelProviderFactory) owner;
      }
      CreationExtras hasExtra = (lifecycle == null) ? null : lifecycle.getDefaultViewModelCreationExtras();
      return hasExtra == null ? CreationExtras.Empty.INSTANCE : hasExtra;
    }

    public CreationExtrasProvider(Lazy owner) {
      super(0);
      this.ownerLazy = owner;
    }

    public final Lazy ownerLazy;
  }

  /**
   * Returns the owner's default factory when it has one, otherwise the fragment's own default
   * factory; a null result throws with the quoted expression as message.
   */
  public static final class FactoryProvider extends Lambda implements Function0 {
    @Override public final Object invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
      boolean hasExtras = (owner instanceof HasDefaultViewModelProviderFactory);
      HasDefaultViewModelProviderFactory lifecycle = null;
      if (hasExtras) {
        lifecycle = (HasDefaultViewModelProviderFactory) owner;
      }
      ViewModelProvider.Factory factory = (lifecycle == null) ? null : lifecycle.getDefaultViewModelProviderFactory();
      ViewModelProvider.Factory prvFactory = (factory == null) ? this.fragment.getDefaultViewModelProviderFactory() : factory;
      Intrinsics.checkNotNullExpressionValue(prvFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return prvFactory;
    }

    public FactoryProvider(Fragment fragment, Lazy owner) {
      super(0);
      this.fragment = fragment;
      this.ownerLazy = owner;
    }

    public final Fragment fragment;
    public final Lazy ownerLazy;
  }
}
