/*
 * Supplies the ViewModelProvider.Factory for the view model lazy. The owner's default factory
 * comes first, and the fragment's own default factory is used when the owner lacks one or returns
 * null. In BookmarkStoryListFragment the owner is that same fragment, so both paths lead to the
 * fragment's factory.
 */
package indiatimes.android.view.fragment.bookmark;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's default factory, falling back to the fragment's default factory.
 */
public final class FactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;
  public final Lazy ownerLazy;
  public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
    super(0);
    this.fragment=fragment;
    this.ownerLazy=ownerLazy;
  }

  @Override
  public final Object invoke() {
    // Shares the lazy owner with the store and extras providers.
    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
        owner instanceof HasDefaultViewModelProviderFactory
            ? (HasDefaultViewModelProviderFactory)owner
            : null;
    ViewModelProvider.Factory factory =
        (hasDefaultViewModelProviderFactory != null
            ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()
            : null);
    if (factory == null) {
      factory = fragment.getDefaultViewModelProviderFactory();
    }

    // Fails with this message if neither source produced a factory.
    Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
    return factory;
  }
}
