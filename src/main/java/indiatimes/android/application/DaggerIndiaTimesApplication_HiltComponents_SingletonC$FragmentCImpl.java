package indiatimes.android.application;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import web.WebViewFragmentInjector;

/**
 * The fragment-scoped component: fragments get their view model factory from the activity's
 * component. The fragments' Hilt_* classes inject themselves through the injector interfaces it
 * implements.
 */
public final class DaggerIndiaTimesApplication_HiltComponents_SingletonC$FragmentCImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        WebViewFragmentInjector, injection.FragmentComponent, lh.ExploreStoryComponent, lh.ExploreResultPagerComponent,
        lh.ExploreVideoComponent {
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

    /**
     * AdvancedWebViewFragment's injector. This component is given no fragment (FragmentComponentBuilder
     * passes only the parent components), so it sets nothing: the web screen that navigation opens is
     * AdvancedWebViewFragmentKT, which takes its WebViewViewModel from the view model store in onCreate.
     */
    @Override
    public void onRefresh() {
    }

    /** AdvancedWebViewFragmentKT's injector; see onRefresh. */
    @Override
    public void onDetailShown() {
    }

    /**
     * The explore screens' injectors. The explore fragments have no injected fields: they take
     * their view models from the view model store, so these set nothing.
     */
    @Override
    public void injectExploreFragment() {
    }

    @Override
    public void injectExploreStoryFragment() {
    }

    @Override
    public void injectExploreResultPagerFragment() {
    }

    @Override
    public void injectExploreVideoFragment() {
    }
}
