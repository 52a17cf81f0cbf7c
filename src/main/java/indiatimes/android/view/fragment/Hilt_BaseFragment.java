/*
 * Gives BaseEventFragment Hilt injection by wrapping its context and layout inflater in a
 * component context wrapper built once from the superclass context. Both onAttach overloads create
 * the wrapper if needed and then call inject. The injected6 flag limits inject to one component
 * call, onReload, no matter how often the fragment attaches.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.listeners.ReloadCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BaseFragment extends BaseEventFragment {
    /**
     * Created on first need and reused; the activity check in onAttach compares against it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper2;
    /**
     * When true, getContext still returns the wrapper after the superclass context has gone null.
     */
    public boolean componentInjectedContext2;
    public boolean injected6 = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapped component context instead of the bare host context.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !componentInjectedContext2) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper2;
    }

    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        // Throws IllegalStateException when an existing wrapper was built for a different activity
        // than the one now attaching.
        Preconditions.checkState((this.componentContextWrapper2 == null)
                || (FragmentComponentManager.findActivity(componentContextWrapper2)
                == (Context) paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Calls super first so that super.getContext() is available when the wrapper is created.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (componentContextWrapper2 == null) {
            componentContextWrapper2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentInjectedContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public Hilt_BaseFragment() {
    }

    @Override
    public void inject() {
        // Only the first attach reaches the component; later calls see the flag and return.
        if (!injected6) {
            injected6 = true;
            ((ReloadCallback) generatedComponent()).onReload();
        }

    }
}
