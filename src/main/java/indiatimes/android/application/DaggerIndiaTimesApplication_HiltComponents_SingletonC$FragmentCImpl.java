package indiatimes.android.application;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.listeners.CloseCallback;
import app.ui.listeners.DataCallback;
import app.ui.listeners.ErrorCallback;
import app.ui.listeners.FinishCallback;
import app.ui.listeners.LoadCallback;
import app.ui.listeners.PageCallback;
import app.ui.listeners.RecieverCallback;
import app.ui.listeners.ReloadCallback;
import app.ui.listeners.SelectCallback;
import app.ui.listeners.ShowDetailConsumer;
import app.ui.listeners.TabSelectCallback;
import indiatimes.android.view.fragment.ShowDetailFragment;
import web.WebViewFragmentInjector;

/**
 * The fragment-scoped component: fragments get their view model factory from the activity's
 * component. The fragments' Hilt_* classes inject themselves through the injector interfaces it
 * implements.
 */
public final class DaggerIndiaTimesApplication_HiltComponents_SingletonC$FragmentCImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent,
        WebViewFragmentInjector, injection.FragmentComponent, lh.ExploreStoryComponent, lh.ExploreResultPagerComponent,
        injectors.CategoryDetailFragmentComponent, injectors.SubCategoryDetailFragmentComponent, injectors.SeeAllCategoryFragmentComponent,
        injectors.AuthorDetailFragmentInjector, injectors.AuthorContentsFragmentInjector, hh.BookmarkListFragmentInjector,
        hh.BookmarkStoryListFragmentInjector, hh.BookmarkVideoListFragmentInjector,
        lh.ExploreVideoComponent, ReloadCallback, CloseCallback, RecieverCallback, PageCallback, FinishCallback, ErrorCallback, LoadCallback,
        SelectCallback, TabSelectCallback, DataCallback, ShowDetailConsumer {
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

    /*
     * The category, author and bookmark screens' injectors. Those fragments have no injected fields:
     * they take their view models from the view model store, so these set nothing.
     */
    @Override
    public void injectCategoryDetailFragment() {
    }

    @Override
    public void injectSubCategoryDetailFragment() {
    }

    @Override
    public void injectSeeAllCategoryFragment() {
    }

    @Override
    public void injectAuthorDetailFragment() {
    }

    @Override
    public void injectAuthorContentsFragment() {
    }

    @Override
    public void injectBookmarkListFragment() {
    }

    @Override
    public void injectBookmarkStoryListFragment() {
    }

    @Override
    public void injectBookmarkVideoListFragment() {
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

    /*
     * The injectors of the other fragments (each Hilt_ fragment casts this component to its own one in
     * onAttach). Like the web fragments' injectors above, they set nothing: those fragments take their
     * view models from the view model store through getHiltInternalFactoryFactory.
     */

    /** BaseFragment's injector. */
    @Override
    public void onReload() {
    }

    /** BaseEventFragment's injector. */
    @Override
    public void onClose() {
    }

    /** BasePageRefreshRecieverFragment's injector. */
    @Override
    public void onRefreshRequested() {
    }

    /** FeedFragment's injector. */
    @Override
    public void onPageReady() {
    }

    /** VideosFragment's injector. */
    @Override
    public void onFinished() {
    }

    /** LatestVideosFragment's injector. */
    @Override
    public void onError() {
    }

    /** BrowseSeeAllFragment's injector. */
    @Override
    public void onLoaded() {
    }

    /** ContentDetailPageFragment's injector. */
    @Override
    public void onSelected() {
    }

    /** BaseUrlDetailPageOpenFragment's injector. */
    @Override
    public void onTabSelected() {
    }

    /** ProfileFragment's injector. */
    @Override
    public void onDataLoaded() {
    }

    /** ShowDetailFragment's injector. */
    @Override
    public void accept(ShowDetailFragment fragment) {
    }
}
