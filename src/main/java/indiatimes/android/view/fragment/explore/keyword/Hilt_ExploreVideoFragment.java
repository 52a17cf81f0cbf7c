/*
 * Base class that adds dependency injection to ExploreVideoFragment. It wraps the host context in
 * a Hilt component context and runs injection once, on the first attach. Both onAttach overloads
 * create the wrapper before injecting. getContext returns the wrapper instead of the raw host
 * context, and onGetLayoutInflater clones the inflater with a wrapped context so views inflated by
 * the fragment resolve through that component too.
 */
package indiatimes.android.view.fragment.explore.keyword;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import indiatimes.android.view.fragment.BaseFragment;

import lh.ExploreVideoComponent;

public abstract class Hilt_ExploreVideoFragment extends BaseFragment {

    /**
     * Created from the host context on first need and then kept; it is what getContext returns.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    /**
     * Makes inject a no-op after its first run, since attach callbacks can run more than once.
     */
    public boolean injected = false;
    public boolean contextReady;

    private void initContextWrapper() {
        // Only the first call builds a wrapper; later calls keep the existing one.
        if (componentContextWrapper == null) {
            Context acontext = super.getContext();
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(acontext, this);
            // True when Hilt's getContext fix flag is disabled, which lets getContext keep
            // returning the wrapper after the host context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix flag enabled, this returns null like a detached plain
        // fragment; otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContextWrapper2 = componentContextWrapper;
        // A fragment attached again to a different activity would keep a wrapper bound to the old
        // one, so that case fails at once with IllegalStateException.
        Preconditions.checkState(componentContextWrapper2 == null
                        || FragmentComponentManager.findActivity(componentContextWrapper2) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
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
        if (!injected) {
            injected = true;
            ExploreVideoComponent exploreVideoComponent = (ExploreVideoComponent) generatedComponent();
            ExploreVideoFragment fragment = (ExploreVideoFragment) this;
            exploreVideoComponent.injectExploreVideoFragment();
        }
    }
}
