/*
 * Wraps AdvancedWebViewFragment for Hilt by replacing its context and layout inflater with a
 * component context wrapper. The wrapper is built on the first attach or getContext call from the
 * superclass context and reused afterwards. Every override is final, so subclasses cannot change
 * how the context and inflater are wrapped. inject is called after each attach but calls
 * onDetailShown on the component only once, guarded by injected9.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.listeners.ShowDetailCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_AdvancedWebViewFragmentKT extends AdvancedWebViewFragment {
    /**
     * Built once and reused; onAttach uses it to detect a re-attach to a different activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper4;
    /**
     * True means getContext keeps returning the wrapper after the superclass context is gone.
     */
    public boolean componentInjectedContext4;
    public boolean injected9 = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the wrapped context rather than the plain host context.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the flag false; otherwise it builds the wrapper if
        // needed and returns it.
        if (super.getContext() == null && !componentInjectedContext4) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper4;
    }

    public final void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        // Fails with IllegalStateException if an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState((this.componentContextWrapper4 == null)
                || (FragmentComponentManager.findActivity(componentContextWrapper4)
                == (Context) paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (componentContextWrapper4 == null) {
            componentContextWrapper4 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentInjectedContext4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public Hilt_AdvancedWebViewFragmentKT() {
    }

    @Override
    public final void inject() {
        // Set before the component call so that later attaches skip it.
        if (!injected9) {
            injected9 = true;
            ((ShowDetailCallback) generatedComponent()).onDetailShown();
        }

    }
}
