/*
 * Activity component builder that SingletonComponentImpl.activityComponentBuilder hands out; it
 * carries the app and retained components and wraps them in a new ActivityComponentImpl on each
 * build. The activity passed to activity() is not kept, so built components do not depend on it.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentDeps implements ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final SingletonComponentImpl singletonComponent;

    public ComponentDeps(AppComponent appComponent, SingletonComponentImpl singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ComponentDeps activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(this.appComponent, this.singletonComponent);
    }
}
