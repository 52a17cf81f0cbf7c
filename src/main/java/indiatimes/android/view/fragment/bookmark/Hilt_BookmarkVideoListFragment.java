/*
 * Handles Hilt injection for the bookmark video list fragment, extending BaseFragment. When
 * attached, it wraps the host context in a component context wrapper and then injects exactly
 * once. The same wrapper is returned from getContext and used when cloning the layout inflater, so
 * the fragment's views resolve against its component. The activity form of onAttach additionally
 * verifies that a kept instance is not reattached to a different activity.
 */
package indiatimes.android.view.fragment.bookmark;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import hh.BookmarkVideoListFragmentInjector;

import indiatimes.android.view.fragment.BaseFragment;

public abstract class Hilt_BookmarkVideoListFragment extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public boolean isHiltContextAvailable;
    public boolean injected = false;

    /**
     * Later calls find the field set and return at once, so the wrapper and the flag reflect the
     * first call only.
     */
    private void initContextWrapper() {
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // getContext reads this flag to choose between returning null and returning the
            // wrapper when no base context exists.
            this.isHiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the component wrapper, so anything it inflates sees this fragment's
        // component rather than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // If the base context is null and the flag is false the method returns null; otherwise it
        // creates the wrapper on first use and returns it.
        if (super.getContext() == null && !this.isHiltContextAvailable) {
            return null;
        }
        initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContextWrapper;
        // If a wrapper already exists for a different activity, checkState throws
        // IllegalStateException instead of reusing it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Both attach overloads may run for one attach, and this flag ensures the generated
        // component injects the fragment only the first time.
        if (!this.injected) {
            this.injected = true;
            BookmarkVideoListFragmentInjector injector = (BookmarkVideoListFragmentInjector) generatedComponent();
            BookmarkVideoListFragment fragment = (BookmarkVideoListFragment) this;
            injector.injectBookmarkVideoListFragment();
        }
    }
}
