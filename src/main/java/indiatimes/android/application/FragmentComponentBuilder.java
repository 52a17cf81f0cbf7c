/*
 * Holds the singleton and activity components given at construction plus a fragment supplied
 * later, and turns them into the Hilt fragment-level component. Callers must call fragment(...)
 * before build(); calling build() first throws IllegalStateException.
 */
package indiatimes.android.application;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.di.SingletonComponentImpl;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;
    /**
     * Set only through fragment(). It stays null until that call, which is the case build()
     * rejects.
     */
    public Fragment fragment;

    public FragmentComponentBuilder(AppComponent singletonComponent, SingletonComponentImpl singletonComponentImpl, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        // Returns this same builder so the two calls can be chained, as in fragment(f).build().
        return this;
    }

    @Override
    public FragmentComponent build() {
        // The fragment has to be assigned before the component can be built
        if (this.fragment == null) {
            throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
        }
        return new DaggerIndiaTimesApplication_HiltComponents_SingletonC$FragmentCImpl(this.singletonComponent, this.activityComponent);
    }
}
