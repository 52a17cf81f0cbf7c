/*
 * Adds a fragment-scoped context wrapper on top of BaseUrlDetailPageOpenFragment and keeps it in
 * this class's own fields, componentContext2 and hasHiltParent2. Its base context comes from
 * super.getContext(), which is the parent class's getContext and not Fragment's. Attaching builds
 * the wrapper and then calls inject, which casts generatedComponent() to SelectCallback and calls
 * onSelected once per instance. The overridden methods are final.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.ui.listeners.SelectCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ContentDetailPageFragment extends BaseUrlDetailPageOpenFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext2;

  public boolean hasHiltParent2;

  public boolean injected12 = false;

  private void initContextWrapper() {
    if (componentContext2 == null) {
      componentContext2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltParent2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Context getContext() {
    // Returns null only when the parent's context is null and hasHiltParent2 is still false.
    // Because the flag defaults to false, a first call before attach yields null and builds no
    // wrapper.
    if (super.getContext() == null && !hasHiltParent2) {
      return null;
    }
    initContextWrapper();
    return componentContext2;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext2;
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
    // The flag is flipped before the cast, so even if the cast throws, the callback is never
    // retried on a later attach.
    if (!injected12) {
      injected12 = true;
      SelectCallback callback = (SelectCallback) generatedComponent();
      ContentDetailPageFragment fragment = (ContentDetailPageFragment) this;
      callback.onSelected();
    }
  }
}
