/*
 * Base for AuthorDetailFragment that hooks it into Hilt injection. On the first attach it creates
 * a context wrapper tied to this fragment and runs injection once. getContext and the cloned
 * layout inflater both return that wrapper, so inflated views and other callers reach the
 * fragment's component. The wrapper's null check and the injected flag make repeated attach
 * callbacks harmless.
 */
package indiatimes.android.view.fragment.author;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import indiatimes.android.view.fragment.BaseFragment;

import injectors.AuthorDetailFragmentInjector;

public abstract class Hilt_AuthorDetailFragment extends BaseFragment {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Taken from the library's get-context flag when the wrapper is created; while true, getContext
   * returns the wrapper even after the base context has become null.
   */
  public boolean contextInjectable;

  /**
   * Whether this fragment has already been injected.
   */
  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjectable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());}
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the layout inflater rather than the context.
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views a context wrapped around this fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // An unattached fragment has a null base context and a false flag, so this returns null
    // without creating a wrapper.
    if (super.getContext() == null && !contextInjectable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Throws if a wrapper already exists for another activity, meaning the fragment was attached a
    // second time to a different host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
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
    // Reached from both onAttach overloads; the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((AuthorDetailFragmentInjector) generatedComponent()).injectAuthorDetailFragment();
    }
  }
}
