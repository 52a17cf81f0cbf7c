/*
 * Per-activity component that fills activity fields, hands out fragment component builders and
 * supplies the inputs for Hilt's default view-model factory. It holds the app component and the
 * retained component that ComponentDeps.build passes in, and passes both, plus itself, down to
 * every child builder it creates. The inject and attach methods copy a preferences object and a
 * connectivity manager from the app component's providers into the activity.
 * getHiltInternalFactoryFactory pairs the application, a set of 34 view-model class-name keys and
 * a fresh ViewModelComponent builder whose components supply a provider for each of those keys.
 */
package app.di;

import android.app.Application;
import android.net.NetworkRequest;

import com.google.common.collect.ImmutableSet;

import app.content.BaseActivity;
import appcontext.ApplicationFactory;
import indiatimes.android.view.activity.ContentVideoActivity;
import indiatimes.android.view.activity.HomeActivity;
import indiatimes.android.view.activity.SplashScreenActivity;
import indiatimes.android.view.activity.WebActivity;
import network.ApiHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Always the same object as this; child builders receive it so fragment components can reach
     * this activity component.
     */
    public final ActivityComponentImpl selfRef = this;
    public final AppComponent appComponent;
    public final SingletonComponentImpl singletonComponent;

    /**
     * Only stores the two shared components; no provider is read here, so building an instance
     * does no injection work until a method below is called.
     */
    public ActivityComponentImpl(AppComponent appComponent, SingletonComponentImpl singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final indiatimes.android.application.FragmentComponentBuilder fragmentComponentBuilder() {
        // Creates a new builder on each call; every fragment component built from it shares this
        // activity's app and retained components.
        return new indiatimes.android.application.FragmentComponentBuilder(this.appComponent, this.singletonComponent, this.selfRef);
    }

    /**
     * Builds the three inputs of Hilt's default view-model factory anew on each call: the
     * application, the key set and a view-model component builder.
     */
    @Override
    public final InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The application comes from the app component's module, not from the activity.
        Application application = ApplicationFactory.provideApplication(this.appComponent.module);
        // Keys of every view model the factory is able to create.
        String[] otherKeys = {"indiatimes.android.viewModel.video.BrowseVideoSeeAllViewModel",
                "indiatimes.android.viewModel.category.CategoryViewModel",
                "indiatimes.android.viewModel.storydetail.ContentDetailActivityViewModel",
                "indiatimes.android.viewModel.storydetail.ContentDetailPageViewModel",
                "indiatimes.android.viewModel.video.ContentVideoDetailViewModel",
                "indiatimes.android.viewModel.explore.keyword.ExploreStoryViewModel",
                "indiatimes.android.viewModel.explore.keyword.ExploreVideoViewModel",
                "indiatimes.android.viewModel.explore.ExploreViewModel",
                "indiatimes.android.viewModel.feed.FeedViewModel",
                "indiatimes.android.viewModel.login.ForgotPasswordViewModel",
                "indiatimes.android.viewModel.login.GlobalLoginExtensionViewModel",
                "indiatimes.android.viewModel.login.GlobalLoginViewModel",
                "indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel",
                "indiatimes.android.viewModel.login.LanguageSelectionViewModel",
                "indiatimes.android.viewModel.video.LatestVideosViewModel",
                "indiatimes.android.viewModel.login.LoginPopUPViewModel",
                "indiatimes.android.viewModel.login.LoginViewModel",
                "indiatimes.android.viewModel.login.LoginWithEmailViewModel",
                "indiatimes.android.viewModel.MainViewModel",
                "indiatimes.android.viewModel.login.PasswordVerificationViewModel",
                "indiatimes.android.viewModel.profile.PersonalizeViewModel",
                "indiatimes.android.viewModel.login.RegisterViewModel",
                "indiatimes.android.viewModel.category.SeeAllCategoryViewModel",
                "indiatimes.android.viewModel.video.ShowsDetailsViewModel",
                "indiatimes.android.viewModel.category.SubCategoryDetailViewModel",
                "indiatimes.android.viewModel.login.VerifyOtpViewModel",
                "indiatimes.android.viewModel.video.VideoViewModel",
                "indiatimes.android.viewModel.profile.WebViewViewModel"};
        // Size 34 is the 6 keys set below plus the 28 entries of otherKeys; if these counts fall
        // out of step, a slot stays null or arraycopy throws ArrayIndexOutOfBoundsException.
        Object[] keys = new Object[34];
        keys[0] = "indiatimes.android.viewModel.author.AuthorContentsViewModel";
        keys[1] = "indiatimes.android.viewModel.author.AuthorDetailViewModel";
        keys[2] = "indiatimes.android.viewModel.BaseRegionValidationViewModel";
        keys[3] = "indiatimes.android.viewModel.bookmark.BookmarkStoryListViewModel";
        keys[4] = "indiatimes.android.viewModel.bookmark.BookmarkVideoListViewModel";
        keys[5] = "indiatimes.android.viewModel.bookmark.BookmarkViewModel";
        // Copies otherKeys[0..27] into keys[6..33], e.g. BrowseVideoSeeAllViewModel lands at
        // keys[6] and WebViewViewModel at keys[33], so the whole array follows the alphabetical
        // order of the simple class names.
        System.arraycopy(otherKeys, 0, keys, 6, 28);
        // ImmutableSet.copyOf throws NullPointerException on a null element and drops duplicates,
        // so 34 distinct names give a set of 34; these must be the same names
        // ViewModelComponentImpl.getHiltViewModelMap uses as keys.
        ImmutableSet keySet = ImmutableSet.copyOf(keys);
        // Each call creates a new, empty builder; the factory later sets a SavedStateHandle on it
        // and builds one ViewModelComponentImpl per view model.
        ViewModelComponent viewModelComponent = new ViewModelComponent(this.appComponent, this.singletonComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelComponent);
    }

    /**
     * Fills the activity's two fields from the app component's providers; the activity must
     * declare both fields with types matching those providers.
     */
    @Override
    public final void inject(HomeActivity homeActivity) {
        homeActivity.prefHelper = this.appComponent.preferencesProvider.get();
        homeActivity.connectivityManager = this.appComponent.connectivityManagerProvider.get();
        NetworkRequest networkRequest = this.appComponent.networkRequestProvider.get();
    }

    @Override
    public final void inject(SplashScreenActivity splashScreenActivity) {
        splashScreenActivity.prefHelper = this.appComponent.preferencesProvider.get();
        splashScreenActivity.connectivityManager = this.appComponent.connectivityManagerProvider.get();
        NetworkRequest networkRequest = this.appComponent.networkRequestProvider.get();
    }

    @Override
    public final void inject(WebActivity webActivity) {
        webActivity.prefHelper = this.appComponent.preferencesProvider.get();
        webActivity.connectivityManager = this.appComponent.connectivityManagerProvider.get();
        NetworkRequest networkRequest = this.appComponent.networkRequestProvider.get();
    }

    /**
     * Same field injection as the inject methods, exposed under the name attach for
     * ContentVideoActivity.
     */
    @Override
    public final void attach(ContentVideoActivity contentVideoActivity) {
        contentVideoActivity.prefHelper = this.appComponent.preferencesProvider.get();
        contentVideoActivity.connectivityManager = this.appComponent.connectivityManagerProvider.get();
        NetworkRequest networkRequest = this.appComponent.networkRequestProvider.get();
        ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
    }

    /**
     * Same two fields for a BaseActivity.
     */
    @Override
    public final void inject(BaseActivity baseActivity) {
        baseActivity.prefHelper = this.appComponent.preferencesProvider.get();
        baseActivity.connectivityManager = this.appComponent.connectivityManagerProvider.get();
        NetworkRequest networkRequest = this.appComponent.networkRequestProvider.get();
    }
}
