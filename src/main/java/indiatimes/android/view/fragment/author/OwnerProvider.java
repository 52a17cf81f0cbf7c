/*
 * Invokes the wrapped provider and returns its result as a ViewModelStoreOwner, failing on the
 * cast if it is not one; used as an owner lazy's initializer.
 */
package indiatimes.android.view.fragment.author;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
  @Override public final Object invoke() {
    return (ViewModelStoreOwner) this.fragmentProvider.invoke();
  }

  public OwnerProvider(FragmentProvider fragmentProvider) {
    super(0);
    this.fragmentProvider = fragmentProvider;
  }

  public final Function0 fragmentProvider;
}
