/*
 * Hilt fragment component type that combines FragmentComponent, the Hilt entry points for
 * view-model factories and view-with-fragment builders, and twenty-five fragment injector
 * interfaces. These come from the screens, account, settings, shows, web and widgets packages. Any
 * concrete subclass must implement every method those interfaces declare. Adding or removing an
 * interface here is what adds a fragment to, or drops it from, the fragment component.
 */
package indiatimes.android.application;

import account.LoginFragmentInjector;
import account.ProfileFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;

import screens.AuthorFragmentInjector;
import screens.BookmarkFragmentInjector;
import screens.CategoryFragmentInjector;
import screens.CategoryListingFragmentInjector;
import screens.ContentDetailFragmentInjector;
import screens.ExploreFragmentInjector;
import screens.FeedFragmentInjector;
import screens.InstantArticlesFragmentInjector;
import screens.LatestFragmentInjector;
import screens.OriginalsFragmentInjector;
import screens.SearchFragmentInjector;
import screens.TrendingFragmentInjector;
import screens.VideoFragmentInjector;

import settings.LanguageFragmentInjector;
import settings.NotificationFragmentInjector;
import settings.SettingsFragmentInjector;

import shows.EpisodesFragmentInjector;
import shows.ShowDetailFragmentInjector;
import shows.ShowsFragmentInjector;

import web.WebViewFragmentInjector;

import widgets.DigitalCoversFragmentInjector;
import widgets.DynamicWidgetFragmentInjector;
import widgets.TopArticlesFragmentInjector;

/**
 * The body is empty and the class is abstract, so the type exists only to gather these interfaces
 * under one component.
 */
public abstract class IndiaTimesApplication_HiltComponents$FragmentC
        implements FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, AuthorFragmentInjector, BookmarkFragmentInjector,
        CategoryFragmentInjector, CategoryListingFragmentInjector, ContentDetailFragmentInjector,
        ExploreFragmentInjector, FeedFragmentInjector, InstantArticlesFragmentInjector, LatestFragmentInjector,
        OriginalsFragmentInjector, SearchFragmentInjector, TrendingFragmentInjector, VideoFragmentInjector,
        LoginFragmentInjector, ProfileFragmentInjector, LanguageFragmentInjector, NotificationFragmentInjector,
        SettingsFragmentInjector, EpisodesFragmentInjector, ShowDetailFragmentInjector, ShowsFragmentInjector,
        WebViewFragmentInjector, DigitalCoversFragmentInjector, DynamicWidgetFragmentInjector,
        TopArticlesFragmentInjector {
}
