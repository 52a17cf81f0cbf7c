/*
 * Wraps a fragment as a no-argument function that returns it, so an owner lazy can resolve it when
 * first needed.
 */
package indiatimes.android.view.fragment.author;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
  @Override public final Object invoke() {
    return this.fragment;
  }

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  public final Fragment fragment;
}
