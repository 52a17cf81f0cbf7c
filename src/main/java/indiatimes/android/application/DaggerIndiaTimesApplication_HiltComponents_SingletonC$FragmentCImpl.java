package indiatimes.android.application;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment-scoped component: fragments get their view model factory from the activity's
 * component.
 */
public final class DaggerIndiaTimesApplication_HiltComponents_SingletonC$FragmentCImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint {
    public final AppComponent appComponent;
    public final ActivityComponentImpl activityComponent;

    public DaggerIndiaTimesApplication_HiltComponents_SingletonC$FragmentCImpl(AppComponent appComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
