/*
 * Supplies the ViewModelStore to createViewModelLazy from the same lazy owner the extras and
 * factory providers read, so the view model is stored under the fragment that owns it.
 */
package indiatimes.android.view.fragment.bookmark;

import b0.ViewModelOwnerStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the ViewModelStore of the lazily resolved owner.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final Lazy ownerLazy;
  @Override
  public final Object invoke() {
    return ViewModelOwnerStore.of(ownerLazy, "owner.viewModelStore");
  }

  public ViewModelStoreProvider(Lazy ownerLazy) {
    super(0);
    this.ownerLazy = ownerLazy;
  }
}
