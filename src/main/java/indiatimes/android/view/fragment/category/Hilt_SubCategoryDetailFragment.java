/*
 * Base layer between BaseFragment and SubCategoryDetailFragment that supplies a context wrapper
 * for dependency injection and performs injection once per instance. Each onAttach overload
 * initialises the wrapper and then calls inject. Afterwards getContext returns the wrapper, and
 * onGetLayoutInflater returns an inflater cloned into a wrapped context, so views inflated by the
 * fragment can reach its component.
 */
package indiatimes.android.view.fragment.category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import indiatimes.android.view.fragment.BaseFragment;

import injectors.SubCategoryDetailFragmentComponent;

public abstract class Hilt_SubCategoryDetailFragment extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Flips to true on the first inject, so repeated attaches do nothing more.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        // Only the first call with no wrapper builds it, using the base context available then,
        // and stores the null-context fix flag.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Until the wrapper is built the flag is false, so a missing base context yields null
        // rather than a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // An existing wrapper must belong to the activity now attaching, otherwise this check
        // fails.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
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
        if (!this.injected) {
            // Marked before the component call, so a second attach never injects again.
            this.injected = true;
            SubCategoryDetailFragmentComponent component = (SubCategoryDetailFragmentComponent) generatedComponent();
            // Throws if the component is not the sub category detail component.
            SubCategoryDetailFragment fragment = (SubCategoryDetailFragment) this;
            component.injectSubCategoryDetailFragment();
        }
    }
}
