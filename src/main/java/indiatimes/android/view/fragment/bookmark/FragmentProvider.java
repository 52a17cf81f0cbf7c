package indiatimes.android.view.fragment.bookmark;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself as the owner of the ViewModelStore.
 */
public final class FragmentProvider extends Lambda implements Function0 {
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
