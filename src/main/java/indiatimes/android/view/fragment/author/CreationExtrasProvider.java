/*
 * Produces the creation extras for a lazily created view model. It resolves the owner from the
 * lazy and uses the owner's default extras when the owner offers a default factory. Otherwise, or
 * when those extras are null, it returns CreationExtras.Empty.
 */
package indiatimes.android.view.fragment.author;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
  @Override public final Object invoke() {
    // Reading the lazy here resolves the owner the first time.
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
