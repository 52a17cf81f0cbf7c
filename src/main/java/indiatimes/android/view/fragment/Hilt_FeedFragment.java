/*
 * Wraps this fragment's Context in a FragmentContextWrapper that is built once and then served by
 * getContext and the cloned layout inflater. Both onAttach overloads build the wrapper and then
 * call inject. inject casts generatedComponent() to PageCallback and calls onPageReady at most
 * once per instance. The lifecycle overrides are final, which fixes the order of wrapper first,
 * callback second.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.ui.listeners.PageCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_FeedFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean hasHiltParent;

  public boolean injected11 = false;

  private void initContextWrapper() {
    if (componentContext == null) {
      // createContextWrapper receives the fragment itself, which ties the wrapper to this
      // fragment. The wrapper is built once, and later calls reuse it even if the base context
      // changes.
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
    if (super.getContext() == null && !hasHiltParent) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before initContextWrapper runs, so on first attach it is null and the
    // check passes. Only a repeat attach to another Activity fails.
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
    if (!injected11) {
      injected11 = true;
      PageCallback callback = (PageCallback) generatedComponent();
      FeedFragment fragment = (FeedFragment) this;
      callback.onPageReady();
    }
  }
}
