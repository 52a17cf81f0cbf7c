/*
 * Supplies a fragment-scoped Context by building a FragmentContextWrapper once and returning it
 * from getContext and from the cloned layout inflater. Attaching through either onAttach overload
 * first builds the wrapper and then calls inject. inject casts generatedComponent() to
 * ErrorCallback and calls onError once per instance, guarded by injected13. All overrides are
 * final.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.ui.listeners.ErrorCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LatestVideosFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context. It stays
   * false until the wrapper is first built.
   */
  public boolean hasHiltParent;

  public boolean injected13 = false;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Context getContext() {
    // Example: before attach, super.getContext() is null and hasHiltParent is false, so getContext
    // returns null and no wrapper is built yet.
    if (super.getContext() == null && !hasHiltParent) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    // Both onAttach overloads reach this point; the flag limits onError to a single call per
    // instance.
    if (!injected13) {
      injected13 = true;
      ErrorCallback callback = (ErrorCallback) generatedComponent();
      LatestVideosFragment fragment = (LatestVideosFragment) this;
      callback.onError();
    }
  }
}
