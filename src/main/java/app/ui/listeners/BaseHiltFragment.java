/*
 * Base fragment that connects a fragment to Hilt. It builds a component manager lazily and wraps
 * both the attach-time context and the layout inflater, so lookups and inflated views see the
 * component's context. On attach it runs a one-time step that casts the generated component to
 * RecieverCallback and calls onRefreshRequested. Both onAttach overloads call ensureContextWrapper
 * and then inject, and the injectionDone guard keeps the step to a single run. The default view
 * model factory is wrapped as well.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import indiatimes.android.view.fragment.BasePageRefreshRecieverFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {


    /**
     * Set on the first inject call so that later attaches do not repeat it.
     */
    public boolean injectionDone;


    {
        injectionDone = false;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component context wrapper makes views inflated by this
        // fragment see that wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    public BaseHiltFragment() {
        super();
    }

    public BaseHiltFragment(int layoutId) {
        super(layoutId);
    }
    /**
     * Volatile so the unlocked first null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of the getContext fix flag check made when the wrapper was built; while it
     * is true, getContext returns the wrapper even when the base context is null.
     */
    public boolean injectedFlag;


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach when the flag is false, the base context is null and null
        // is returned instead of a wrapper.
        if (super.getContext() == null && !injectedFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Built once and then reused, which is why onAttach(Activity) checks that any existing
        // wrapper belongs to the same activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must resolve to the same activity, otherwise the
        // precondition fails with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            // The generated component must implement RecieverCallback, or this cast throws
            // ClassCastException.
            final RecieverCallback hiltEntryPoint = (RecieverCallback) generatedComponent();
            // Throws ClassCastException unless this instance is a BasePageRefreshRecieverFragment,
            // so only such subclasses can attach.
            BasePageRefreshRecieverFragment fragment = (BasePageRefreshRecieverFragment) this;
            hiltEntryPoint.onRefreshRequested();
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory semanticsFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the fragment's own factory so view model classes from the component's key set can
        // be built with injection.
        return DefaultViewModelFactories.getFragmentFactory(this, semanticsFactory);
    }

}
