/*
 * Gives BaseHomeEventFragment Hilt injection: its context and layout inflater are replaced by a
 * component context wrapper that is built once from the superclass context. Either onAttach
 * overload builds the wrapper if it is missing and then calls inject. The injected flag makes
 * inject reach the component, calling onClose, only on the first attach.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.listeners.CloseCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_BaseEventFragment extends BaseHomeEventFragment {
    /**
     * Null until the first attach or getContext call, then fixed for the fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Records whether the get-context fix flag is disabled; if so, getContext returns the wrapper
     * even after detach.
     */
    public boolean componentInjectedContext;
    public boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component context into every view this fragment
        // inflates.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !componentInjectedContext) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        // Rejects a second attach to a different activity by throwing IllegalStateException; the
        // first attach passes because the wrapper is still null.
        Preconditions.checkState((this.componentContextWrapper == null)
                || (FragmentComponentManager.findActivity(componentContextWrapper)
                == (Context) paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attach must run first, because the wrapper is built from
        // super.getContext().
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public Hilt_BaseEventFragment() {
    }

    @Override
    public void inject() {
        // Guarded so the component is called on the first attach only.
        if (!injected) {
            injected = true;
            ((CloseCallback) generatedComponent()).onClose();
        }

    }
}
