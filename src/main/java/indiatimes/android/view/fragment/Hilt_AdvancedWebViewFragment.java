/*
 * Adds Hilt injection to BaseUrlDetailPageOpenFragment by wrapping the fragment's context and
 * layout inflater in a component context wrapper. The wrapper is created once, on the first
 * onAttach or getContext call, and reused after that. inject runs after every attach but acts only
 * the first time, guarded by injected8. getContext returns the wrapper instead of the raw host
 * context whenever one is available.
 */
package indiatimes.android.view.fragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.listeners.RefreshCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_AdvancedWebViewFragment extends BaseUrlDetailPageOpenFragment {
    /**
     * Created lazily and kept for the fragment's lifetime; onAttach checks that it still wraps the
     * same activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper3;
    /**
     * When true, getContext returns the wrapper even after the superclass context has become null.
     */
    public boolean componentInjectedContext3;
    public boolean injected8 = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives views inflated by this fragment the
        // component context.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !componentInjectedContext3) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper3;
    }

    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        // Throws IllegalStateException if the fragment is attached again to an activity other than
        // the one its wrapper was built for.
        Preconditions.checkState((this.componentContextWrapper3 == null)
                || (FragmentComponentManager.findActivity(componentContextWrapper3)
                == (Context) paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        if (componentContextWrapper3 == null) {
            componentContextWrapper3 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentInjectedContext3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public Hilt_AdvancedWebViewFragment() {
    }

    @Override
    public void inject() {
        // The flag means repeated attaches reach the component only once.
        if (!injected8) {
            injected8 = true;
            ((RefreshCallback) generatedComponent()).onRefresh();
        }

    }
}
