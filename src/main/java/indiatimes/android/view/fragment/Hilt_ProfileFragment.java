/*
 * Wraps this fragment's Context in a fragment-scoped FragmentContextWrapper. The wrapper is built
 * on first need, then returned by getContext and attached to a clone of the layout inflater. Each
 * onAttach overload builds the wrapper before calling inject. inject casts generatedComponent() to
 * DataCallback and calls onDataLoaded only on its first run for this instance.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.ui.listeners.DataCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ProfileFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean hasHiltParent;

  public boolean injected14 = false;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the original inflater together with this fragment,
    // instead of the plain host context.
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
    // The check reads the existing wrapper before it is rebuilt. A wrapper whose Activity differs
    // from the attaching one makes checkState fail.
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
    // Set before the callback runs, so repeated attaches never call onDataLoaded again.
    if (!injected14) {
      injected14 = true;
      DataCallback callback = (DataCallback) generatedComponent();
      ProfileFragment fragment = (ProfileFragment) this;
      callback.onDataLoaded();
    }
  }
}
