/*
 * Gives the fragment Hilt injection and a component context. On attach, it builds the context
 * wrapper once and then injects the fragment. getContext and onGetLayoutInflater hand out that
 * wrapper, so views the fragment inflates see the component context.
 */
package indiatimes.android.view.fragment.explore;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import indiatimes.android.view.fragment.BaseFragment;

import injection.FragmentComponent;

public abstract class Hilt_ExploreFragment extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * When set, getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextFallback;
    public boolean injected = false;

    private void initContextWrapper() {
        // Built only once; onAttach(Activity) relies on keeping this first wrapper to detect a
        // different host.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no host context, unless the fallback flag was set when the
        // wrapper was built.
        if (super.getContext() == null && !this.contextFallback) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        boolean contextMatches = false;
        // On the first attach there is no wrapper yet, so the check passes. On a later attach the
        // wrapper must belong to the same activity, or checkState throws.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            contextMatches = true;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Both onAttach overloads call this, and the base onAttach(Context) can itself call
        // onAttach(Activity). The flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ExploreFragment fragment = (ExploreFragment) this;
            component.injectExploreFragment();
        }
    }
}
