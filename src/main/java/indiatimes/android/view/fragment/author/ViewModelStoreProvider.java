/*
 * Supplies the store for a lazily created view model by passing the lazy owner and a label string
 * to ViewModelOwnerStore.of when invoked.
 */
package indiatimes.android.view.fragment.author;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import b0.ViewModelOwnerStore;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  @Override public final Object invoke() {
    return ViewModelOwnerStore.of(this.ownerLazy, "owner.viewModelStore");
  }

  public ViewModelStoreProvider(Lazy owner) {
    super(0);
    this.ownerLazy = owner;
  }

  public final Lazy ownerLazy;
}
