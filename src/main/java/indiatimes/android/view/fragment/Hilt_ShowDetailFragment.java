/*
 * Gives this fragment a fragment-scoped Context: a FragmentContextWrapper built once from the base
 * context, which getContext returns and the layout inflater is cloned onto. Each onAttach overload
 * builds the wrapper and then calls inject. inject casts generatedComponent() to
 * ShowDetailConsumer and passes this fragment to accept. The injected15 flag limits that to once
 * per instance, and every override is final.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.ui.listeners.ShowDetailConsumer;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ShowDetailFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean hasHiltParent;

  public boolean injected15 = false;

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
    if (super.getContext() == null && !hasHiltParent) {
      // A null base context yields null only while hasHiltParent is false. Once the flag is true,
      // getContext falls through to the wrapper.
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
    if (!injected15) {
      // Set before accept runs, so the consumer receives this fragment at most once. The cast
      // requires the runtime object to be a ShowDetailFragment; otherwise it throws
      // ClassCastException.
      injected15 = true;
      ((ShowDetailConsumer) generatedComponent()).accept((ShowDetailFragment) this);
    }
  }
}
