/*
 * Provides a fragment-scoped Context through a FragmentContextWrapper that is built once and then
 * returned by getContext and bound into the cloned layout inflater. Either onAttach overload
 * creates the wrapper before calling inject. inject casts generatedComponent() to FinishCallback
 * and calls onFinished once per instance. All overrides are final, so this attach order holds for
 * subclasses.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.ui.listeners.FinishCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_VideosFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean hasHiltParent;

  /**
   * Never reset, so onFinished fires at most once over the instance's lifetime, even across
   * repeated attaches.
   */
  public boolean injected16 = false;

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
      // Example: on a first call before attach, the base context is null and hasHiltParent is
      // false, so the result is null.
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
    // The wrapper must exist before inject runs; the check above only compares against a wrapper
    // left from an earlier attach.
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
    if (!injected16) {
      injected16 = true;
      FinishCallback callback = (FinishCallback) generatedComponent();
      VideosFragment fragment = (VideosFragment) this;
      callback.onFinished();
    }
  }
}
