/*
 * Gives this fragment a fragment-scoped Context. A FragmentContextWrapper is built once from the
 * base context and returned by getContext, and a cloned layout inflater is bound to a wrapper of
 * the original inflater. Either onAttach overload builds the wrapper and then runs inject, which
 * casts generatedComponent() to LoadCallback and calls onLoaded at most once per instance. Every
 * lifecycle method here is final, so subclasses cannot change this order.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.ui.listeners.LoadCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BrowseSeeAllFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean hasHiltParent;

  public boolean injected10 = false;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater from super rather than changing it, so views inflated by this fragment
    // resolve their context through the wrapper.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Context getContext() {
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
    // Only a wrapper that already exists is checked. If it resolves to a different Activity than
    // the one now attaching, checkState fails with the message below.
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
    if (!injected10) {
      injected10 = true;
      LoadCallback callback = (LoadCallback) generatedComponent();
      BrowseSeeAllFragment fragment = (BrowseSeeAllFragment) this;
      callback.onLoaded();
    }
  }
}
