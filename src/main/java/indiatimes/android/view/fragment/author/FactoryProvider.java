/*
 * Produces the factory for a lazily created view model. It returns the owner's default factory
 * when the owner offers one, otherwise the default factory of the fragment given to the
 * constructor. It runs when the view model is first requested, which resolves the owner lazy.
 */
package indiatimes.android.view.fragment.author;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
  @Override public final Object invoke() {
    ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
    boolean hasExtras = (owner instanceof HasDefaultViewModelProviderFactory);
    HasDefaultViewModelProviderFactory lifecycle = null;
    if (hasExtras) {
      lifecycle = (HasDefaultViewModelProviderFactory) owner;
    }
    ViewModelProvider.Factory factory = (lifecycle == null) ? null : lifecycle.getDefaultViewModelProviderFactory();
    ViewModelProvider.Factory prvFactory = (factory == null) ? this.fragment.getDefaultViewModelProviderFactory() : factory;
    // A null factory from either source throws here, with the quoted expression as the message.
    Intrinsics.checkNotNullExpressionValue(prvFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
    return prvFactory;
  }

  public FactoryProvider(Fragment fragment, Lazy owner) {
    super(0);
    this.fragment = fragment;
    this.ownerLazy = owner;
  }

  public final Fragment fragment;
  public final Lazy ownerLazy;
}
