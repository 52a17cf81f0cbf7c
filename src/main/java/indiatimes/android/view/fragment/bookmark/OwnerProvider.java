/*
 * Turns the fragment-returning function into a ViewModelStoreOwner supplier;
 * BookmarkStoryListFragment wraps it in a lazy, so this runs once.
 */
package indiatimes.android.view.fragment.bookmark;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
  public final Function0 provider;
  public OwnerProvider(FragmentProvider provider) {
    super(0);
    this.provider=provider;
  }

  @Override
  public final Object invoke() {
    return (ViewModelStoreOwner) provider.invoke();
  }
}
