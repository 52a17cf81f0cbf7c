package indiatimes.android.view.fragment.bookmark;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.ZeroArgFunction;

import jvmsupport.LambdaBase;

public final class OwnerProvider extends LambdaBase implements ZeroArgFunction {
  public final ZeroArgFunction provider;
  public OwnerProvider(FragmentProvider provider) {
    super(0);
    this.provider=provider;
  }

  @Override
  public final Object invoke() {
    // The constructor only takes a FragmentProvider, which yields a Fragment and therefore a
    // ViewModelStoreOwner, so this cast holds.
    return (ViewModelStoreOwner) provider.invoke();
  }
}
