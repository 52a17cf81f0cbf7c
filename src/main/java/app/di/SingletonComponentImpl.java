/*
 * Activity-retained component, built by AppComponentHolder.build, that hands out activity
 * component builders and a single retained lifecycle object. The constructor wraps
 * ComponentBuilderProvider in DoubleCheck.provider, so the first getActivityRetainedLifecycle call
 * creates the lifecycle through Hilt's factory and later calls return that same instance.
 * activityComponentBuilder returns a new ComponentDeps on each call, sharing this component and
 * the app component.
 */
package app.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final SingletonComponentImpl selfRef = this;
    public final AppComponent appComponent;
    public Provider activityRetainedProvider;

    public static final class ComponentBuilderProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }

    public SingletonComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.activityRetainedProvider = DoubleCheck.provider(new ComponentBuilderProvider());
    }

    @Override
    public final ComponentDeps activityComponentBuilder() {
        return new ComponentDeps(this.appComponent, this.selfRef);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.activityRetainedProvider.get();
    }
}
