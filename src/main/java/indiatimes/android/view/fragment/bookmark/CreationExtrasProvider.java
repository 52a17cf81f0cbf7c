/*
 * Supplies the creation extras for the view model lazy in BookmarkStoryListFragment, reading the
 * owner through a shared lazy so it is resolved only when the view model is first built.
 */
package indiatimes.android.view.fragment.bookmark;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the owner's default creation extras, or the empty extras when the owner has none.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
  public final Lazy ownerLazy;
  public CreationExtrasProvider(Lazy ownerLazy) {
    super(0);
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final Object invoke() {
    // The first call resolves the lazy owner, and later calls reuse it.
    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
        owner instanceof HasDefaultViewModelProviderFactory
            ? (HasDefaultViewModelProviderFactory)owner
            : null;
    CreationExtras creation =
        (hasDefaultViewModelProviderFactory != null
            ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()
            : null);
    // A Fragment owner implements HasDefaultViewModelProviderFactory, so the empty fallback
    // applies only to other owners or to null extras.
    return (creation != null) ? creation : CreationExtras.Empty.INSTANCE;
  }
}
