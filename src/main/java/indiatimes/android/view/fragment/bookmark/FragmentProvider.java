package indiatimes.android.view.fragment.bookmark;

import androidx.fragment.app.Fragment;

import functions.ZeroArgFunction;

import jvmsupport.LambdaBase;

/**
 * Supplies the fragment itself as the owner of the ViewModelStore.
 */
public final class FragmentProvider extends LambdaBase implements ZeroArgFunction {
  public final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Returns the same fragment on every call. The owner lazy also caches the first result.
    return fragment;
  }
}
