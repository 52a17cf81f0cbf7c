/*
 * Gives this fragment a fragment-scoped Context: a ViewComponentManager.FragmentContextWrapper is
 * built lazily from the base context by FragmentComponentManager, then returned by getContext and
 * used to clone the layout inflater. Either onAttach overload builds the wrapper first and then
 * calls inject. inject casts the object from generatedComponent() to TabSelectCallback and calls
 * onTabSelected once per instance. The wrapper is created once and reused; getContext reads it and
 * onAttach(Activity) checks it.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.ui.listeners.TabSelectCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BaseUrlDetailPageOpenFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean hasHiltParent;

  /**
   * Guards inject(): it is set before the callback runs, so a later onAttach on the same instance
   * skips the callback.
   */
  public boolean injected7 = false;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed only together with the first wrapper and from the same base context. getContext
      // reads it to decide whether a null base context still gets a wrapper.
      hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasHiltParent) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void inject() {
    if (!injected7) {
      injected7 = true;
      TabSelectCallback callback = (TabSelectCallback) generatedComponent();
      BaseUrlDetailPageOpenFragment fragment = (BaseUrlDetailPageOpenFragment) this;
      callback.onTabSelected();
    }
  }
}
