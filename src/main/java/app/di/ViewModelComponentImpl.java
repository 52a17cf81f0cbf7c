/*
 * Per-view-model component that binds each of 34 view-model class names to a provider which
 * constructs that view model on demand. Each provider is a SwitchingProvider carrying an index;
 * its get switches on the index and pulls preferences, the remote data source, the application,
 * the user manager, the static SsoManager.instance or this component's SavedStateHandle, as that
 * view model needs. The constructor assigns indices 0 to 33, and getHiltViewModelMap binds each
 * class-name key to its provider, so the constructor index, the case in get and the map key must
 * all name the same class. Every get call builds a new instance.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.localstore.KeywordPrefStore2;
import app.sso.SsoManager;
import appcontext.ApplicationFactory;
import dagger.internal.Preconditions;
import referrer.ReferrerRequester;
import network.ApiHolder;

import com.google.common.collect.ImmutableMap;

import indiatimes.android.viewModel.BaseRegionValidationViewModel;
import indiatimes.android.viewModel.MainViewModel;
import indiatimes.android.viewModel.author.AuthorContentsViewModel;
import indiatimes.android.viewModel.author.AuthorDetailViewModel;
import indiatimes.android.viewModel.bookmark.BookmarkStoryListViewModel;
import indiatimes.android.viewModel.bookmark.BookmarkVideoListViewModel;
import indiatimes.android.viewModel.bookmark.BookmarkViewModel;
import indiatimes.android.viewModel.category.CategoryViewModel;
import indiatimes.android.viewModel.category.SeeAllCategoryViewModel;
import indiatimes.android.viewModel.category.SubCategoryDetailViewModel;
import indiatimes.android.viewModel.explore.ExploreViewModel;
import indiatimes.android.viewModel.explore.keyword.ExploreStoryViewModel;
import indiatimes.android.viewModel.explore.keyword.ExploreVideoViewModel;
import indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel;
import indiatimes.android.viewModel.feed.FeedViewModel;
import indiatimes.android.viewModel.login.ForgotPasswordViewModel;
import indiatimes.android.viewModel.login.GlobalLoginExtensionViewModel;
import indiatimes.android.viewModel.login.GlobalLoginViewModel;
import indiatimes.android.viewModel.login.LanguageSelectionViewModel;
import indiatimes.android.viewModel.login.LoginPopUPViewModel;
import indiatimes.android.viewModel.login.LoginViewModel;
import indiatimes.android.viewModel.login.LoginWithEmailViewModel;
import indiatimes.android.viewModel.login.PasswordVerificationViewModel;
import indiatimes.android.viewModel.login.RegisterViewModel;
import indiatimes.android.viewModel.login.VerifyOtpViewModel;
import indiatimes.android.viewModel.profile.PersonalizeViewModel;
import indiatimes.android.viewModel.profile.WebViewViewModel;
import indiatimes.android.viewModel.storydetail.ContentDetailActivityViewModel;
import indiatimes.android.viewModel.storydetail.ContentDetailPageViewModel;
import indiatimes.android.viewModel.video.BrowseVideoSeeAllViewModel;
import indiatimes.android.viewModel.video.ContentVideoDetailViewModel;
import indiatimes.android.viewModel.video.LatestVideosViewModel;
import indiatimes.android.viewModel.video.ShowsDetailsViewModel;
import indiatimes.android.viewModel.video.VideoViewModel;

import javax.inject.Provider;

public final class ViewModelComponentImpl extends BaseMixin {
    /**
     * One provider per view model, named after it; each is assigned in the constructor and read by
     * getHiltViewModelMap, and a null one would make the map builder throw NullPointerException.
     */
    public SwitchingProvider authorContentsProvider;
    public SwitchingProvider authorDetailProvider;
    public SwitchingProvider baseRegionValidationProvider;
    public SwitchingProvider bookmarkProvider;
    public SwitchingProvider bookmarkStoryListProvider;
    public SwitchingProvider bookmarkVideoListProvider;
    public SwitchingProvider browseVideoSeeAllProvider;
    public SwitchingProvider categoryProvider;
    public SwitchingProvider contentDetailActivityProvider;
    public SwitchingProvider contentDetailPageProvider;
    public SwitchingProvider contentVideoDetailProvider;
    public SwitchingProvider exploreProvider;
    public SwitchingProvider exploreStoryProvider;
    public SwitchingProvider exploreVideoProvider;
    public SwitchingProvider feedProvider;
    public SwitchingProvider forgotPasswordProvider;
    public SwitchingProvider globalLoginExtensionProvider;
    public SwitchingProvider globalLoginProvider;
    public SwitchingProvider keywordSharedProvider;
    public SwitchingProvider languageSelectionProvider;
    public SwitchingProvider latestVideosProvider;
    public SwitchingProvider loginPopUpProvider;
    public SwitchingProvider loginProvider;
    public SwitchingProvider loginWithEmailProvider;
    public SwitchingProvider mainProvider;
    public SwitchingProvider passwordVerificationProvider;
    public SwitchingProvider personalizeProvider;
    public SwitchingProvider registerProvider;
    public SwitchingProvider seeAllCategoryProvider;
    /**
     * Handle received from the ViewModelComponent builder and assigned first in the constructor;
     * cases 1, 10 and 29 of SwitchingProvider.get pass it to their view models, and it is null
     * when the builder never received one.
     */
    public final SavedStateHandle savedStateHandle;
    public SwitchingProvider showsDetailsProvider;
    public SwitchingProvider subCategoryDetailProvider;
    public SwitchingProvider verifyOtpProvider;
    public SwitchingProvider videoProvider;
    public SwitchingProvider webViewProvider;

    // Creates the view model that belongs to the given index.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Source of the shared dependencies; get reads its providers and its module on every call.
         */
        public final AppComponent appComponent;
        /**
         * Back-reference to the owning component, read only for its savedStateHandle.
         */
        public final ViewModelComponentImpl viewModelComponent;
        /**
         * Selects the case in get; the owning constructor hands out 0 to 33, and any other value
         * makes get throw AssertionError.
         */
        public final int providerIndex;

        /**
         * Only stores its arguments and checks nothing, so an out-of-range index surfaces only
         * when get is called.
         */
        public SwitchingProvider(AppComponent appComponent, ViewModelComponentImpl viewModelComponent, int index) {
            this.appComponent = appComponent;
            this.viewModelComponent = viewModelComponent;
            this.providerIndex = index;
        }

        /**
         * Builds a new view model on every call, chosen by providerIndex; the result is an
         * unchecked cast to T, so a caller expecting a different type gets ClassCastException
         * where it uses the value, not here.
         */
        @Override
        public final T get() {
            switch (this.providerIndex) {
                // Most two-argument cases pass preferences first and the remote data source
                // second, in that constructor order.
                case 0:
                    // Index 0 is the first name in alphabetical order of simple class names, which
                    // all 34 indices follow.
                    return (T) new AuthorContentsViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                case 1:
                    // Besides preferences and data source, this view model receives the owning
                    // component's SavedStateHandle, which may be null.
                    return (T) new AuthorDetailViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get(), this.viewModelComponent.savedStateHandle);
                // Blocks like this fetch the data source before preferences, then pass them in the
                // reverse order; the view model sees the constructor argument order, not the fetch
                // order.
                case 2: {
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    return (T) new BaseRegionValidationViewModel(prefHelper, apiHolder);
                }
                case 3:
                    return (T) new BookmarkStoryListViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                case 4:
                    return (T) new BookmarkVideoListViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                case 5:
                    return (T) new BookmarkViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                case 6: {
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    return (T) new BrowseVideoSeeAllViewModel(prefHelper, apiHolder);
                }
                case 7:
                    return (T) new CategoryViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                case 8:
                    // Takes preferences only, with no data source.
                    return (T) new ContentDetailActivityViewModel(this.appComponent.preferencesProvider.get());
                case 9:
                    return (T) new ContentDetailPageViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                case 10:
                    // Also receives the SavedStateHandle, like cases 1 and 29.
                    return (T) new ContentVideoDetailViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get(), this.viewModelComponent.savedStateHandle);
                case 11:
                    return (T) new ExploreStoryViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                case 12:
                    return (T) new ExploreVideoViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                case 13: {
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    return (T) new ExploreViewModel(prefHelper, apiHolder);
                }
                case 14:
                    return (T) new FeedViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                // Cases 15, 16, 17, 21, 22, 23, 25, 27 and 31 all pass the application,
                // preferences, data source and SsoManager.instance in that constructor order,
                // whatever order the locals are fetched in.
                case 15: {
                    Application application = ApplicationFactory.provideApplication(this.appComponent.module);
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    // The static is read at call time, so a view model requested before
                    // SsoManager.instance is set makes checkNotNull throw NullPointerException
                    // instead of passing null on.
                    SsoManager ssoManager = SsoManager.instance;
                    Preconditions.checkNotNull(ssoManager);
                    return (T) new ForgotPasswordViewModel(application, prefHelper, apiHolder, ssoManager);
                }
                case 16: {
                    Application application = ApplicationFactory.provideApplication(this.appComponent.module);
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    SsoManager ssoManager = SsoManager.instance;
                    Preconditions.checkNotNull(ssoManager);
                    return (T) new GlobalLoginExtensionViewModel(application, prefHelper, apiHolder, ssoManager);
                }
                case 17: {
                    Application application = ApplicationFactory.provideApplication(this.appComponent.module);
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    SsoManager ssoManager = SsoManager.instance;
                    Preconditions.checkNotNull(ssoManager);
                    return (T) new GlobalLoginViewModel(application, prefHelper, apiHolder, ssoManager);
                }
                case 18:
                    // The only case built from the user manager provider, with neither preferences
                    // nor data source.
                    return (T) new KeywordSharedViewModel(this.appComponent.userManagerProvider.get());
                case 19:
                    // Takes the application and preferences, in that order.
                    return (T) new LanguageSelectionViewModel(ApplicationFactory.provideApplication(this.appComponent.module), this.appComponent.preferencesProvider.get());
                case 20: {
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    return (T) new LatestVideosViewModel(prefHelper, apiHolder);
                }
                case 21: {
                    Application application = ApplicationFactory.provideApplication(this.appComponent.module);
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    SsoManager ssoManager = SsoManager.instance;
                    Preconditions.checkNotNull(ssoManager);
                    return (T) new LoginPopUPViewModel(application, prefHelper, apiHolder, ssoManager);
                }
                case 22: {
                    Application application = ApplicationFactory.provideApplication(this.appComponent.module);
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    SsoManager ssoManager = SsoManager.instance;
                    Preconditions.checkNotNull(ssoManager);
                    return (T) new LoginViewModel(application, prefHelper, apiHolder, ssoManager);
                }
                case 23: {
                    Application application = ApplicationFactory.provideApplication(this.appComponent.module);
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    SsoManager ssoManager = SsoManager.instance;
                    Preconditions.checkNotNull(ssoManager);
                    return (T) new LoginWithEmailViewModel(application, prefHelper, apiHolder, ssoManager);
                }
                // Argument order here differs from the login group: SsoManager, data source,
                // preferences, then a ReferrerRequester.
                case 24: {
                    SsoManager ssoManager = SsoManager.instance;
                    Preconditions.checkNotNull(ssoManager);
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    // The context is read straight from the app component's module and checked for
                    // null before use, so a module without a context fails here with
                    // NullPointerException.
                    Context context = this.appComponent.module.context;
                    Preconditions.checkNotNull(context);
                    // A new ReferrerRequester is created on every call, so two MainViewModel
                    // instances never share one.
                    ReferrerRequester contextHolder = new ReferrerRequester(context);
                    return (T) new MainViewModel(ssoManager, apiHolder, prefHelper, contextHolder);
                }
                case 25: {
                    Application application = ApplicationFactory.provideApplication(this.appComponent.module);
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    SsoManager ssoManager = SsoManager.instance;
                    Preconditions.checkNotNull(ssoManager);
                    return (T) new PasswordVerificationViewModel(application, prefHelper, apiHolder, ssoManager);
                }
                case 26:
                    // Takes the data source only.
                    return (T) new PersonalizeViewModel(this.appComponent.remoteDataSourceProvider.get());
                case 27: {
                    Application application = ApplicationFactory.provideApplication(this.appComponent.module);
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    SsoManager ssoManager = SsoManager.instance;
                    Preconditions.checkNotNull(ssoManager);
                    return (T) new RegisterViewModel(application, prefHelper, apiHolder, ssoManager);
                }
                case 28:
                    return (T) new SeeAllCategoryViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                case 29:
                    // The third view model that receives the SavedStateHandle.
                    return (T) new ShowsDetailsViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get(), this.viewModelComponent.savedStateHandle);
                case 30:
                    return (T) new SubCategoryDetailViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                case 31: {
                    Application application = ApplicationFactory.provideApplication(this.appComponent.module);
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    SsoManager ssoManager = SsoManager.instance;
                    Preconditions.checkNotNull(ssoManager);
                    return (T) new VerifyOtpViewModel(application, prefHelper, apiHolder, ssoManager);
                }
                case 32: {
                    ApiHolder apiHolder = this.appComponent.remoteDataSourceProvider.get();
                    KeywordPrefStore2 prefHelper = this.appComponent.preferencesProvider.get();
                    return (T) new VideoViewModel(prefHelper, apiHolder);
                }
                case 33:
                    return (T) new WebViewViewModel(this.appComponent.preferencesProvider.get(), this.appComponent.remoteDataSourceProvider.get());
                // Reached only for an index outside 0 to 33; the AssertionError carries the bad
                // index as its message, e.g. index 34 gives message "34".
                default:
                    throw new AssertionError(this.providerIndex);
            }
        }
    }

    /**
     * Stores the handle, then creates one SwitchingProvider per view model without building any
     * view model. Example: categoryProvider gets index 7, so categoryProvider.get() runs case 7
     * and returns a new CategoryViewModel. A new view model needs a field, an index here, a
     * matching case in get and a map entry, all naming the same class.
     */
    public ViewModelComponentImpl(AppComponent appComponent, SingletonComponentImpl singletonComponent, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // Every provider shares this component, so all view models built through it see the same
        // SavedStateHandle.
        this.authorContentsProvider = new SwitchingProvider(appComponent, this, 0);
        this.authorDetailProvider = new SwitchingProvider(appComponent, this, 1);
        this.baseRegionValidationProvider = new SwitchingProvider(appComponent, this, 2);
        // Assignment order follows the indices, not the field declarations:
        // bookmarkStoryListProvider takes 3, bookmarkVideoListProvider 4 and bookmarkProvider 5,
        // matching alphabetical class names.
        this.bookmarkStoryListProvider = new SwitchingProvider(appComponent, this, 3);
        this.bookmarkVideoListProvider = new SwitchingProvider(appComponent, this, 4);
        this.bookmarkProvider = new SwitchingProvider(appComponent, this, 5);
        this.browseVideoSeeAllProvider = new SwitchingProvider(appComponent, this, 6);
        this.categoryProvider = new SwitchingProvider(appComponent, this, 7);
        this.contentDetailActivityProvider = new SwitchingProvider(appComponent, this, 8);
        this.contentDetailPageProvider = new SwitchingProvider(appComponent, this, 9);
        this.contentVideoDetailProvider = new SwitchingProvider(appComponent, this, 10);
        this.exploreStoryProvider = new SwitchingProvider(appComponent, this, 11);
        this.exploreVideoProvider = new SwitchingProvider(appComponent, this, 12);
        this.exploreProvider = new SwitchingProvider(appComponent, this, 13);
        this.feedProvider = new SwitchingProvider(appComponent, this, 14);
        this.forgotPasswordProvider = new SwitchingProvider(appComponent, this, 15);
        this.globalLoginExtensionProvider = new SwitchingProvider(appComponent, this, 16);
        this.globalLoginProvider = new SwitchingProvider(appComponent, this, 17);
        this.keywordSharedProvider = new SwitchingProvider(appComponent, this, 18);
        this.languageSelectionProvider = new SwitchingProvider(appComponent, this, 19);
        this.latestVideosProvider = new SwitchingProvider(appComponent, this, 20);
        this.loginPopUpProvider = new SwitchingProvider(appComponent, this, 21);
        this.loginProvider = new SwitchingProvider(appComponent, this, 22);
        this.loginWithEmailProvider = new SwitchingProvider(appComponent, this, 23);
        this.mainProvider = new SwitchingProvider(appComponent, this, 24);
        this.passwordVerificationProvider = new SwitchingProvider(appComponent, this, 25);
        this.personalizeProvider = new SwitchingProvider(appComponent, this, 26);
        this.registerProvider = new SwitchingProvider(appComponent, this, 27);
        this.seeAllCategoryProvider = new SwitchingProvider(appComponent, this, 28);
        this.showsDetailsProvider = new SwitchingProvider(appComponent, this, 29);
        this.subCategoryDetailProvider = new SwitchingProvider(appComponent, this, 30);
        this.verifyOtpProvider = new SwitchingProvider(appComponent, this, 31);
        this.videoProvider = new SwitchingProvider(appComponent, this, 32);
        this.webViewProvider = new SwitchingProvider(appComponent, this, 33);
    }

    /**
     * Returns a newly built map on each call, keyed by fully qualified class name, with one
     * provider per key; no view model is created until a provider's get runs.
     */
    @Override
    public final ImmutableMap getHiltViewModelMap() {
        // The expected size only presizes the builder; it does not cap or check the entry count.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(34);
        // Insertion order is the map's iteration order, and here it follows the provider indices,
        // e.g. this first entry maps to index 0.
        builder.put("indiatimes.android.viewModel.author.AuthorContentsViewModel", this.authorContentsProvider);
        builder.put("indiatimes.android.viewModel.author.AuthorDetailViewModel", this.authorDetailProvider);
        builder.put("indiatimes.android.viewModel.BaseRegionValidationViewModel", this.baseRegionValidationProvider);
        builder.put("indiatimes.android.viewModel.bookmark.BookmarkStoryListViewModel", this.bookmarkStoryListProvider);
        builder.put("indiatimes.android.viewModel.bookmark.BookmarkVideoListViewModel", this.bookmarkVideoListProvider);
        builder.put("indiatimes.android.viewModel.bookmark.BookmarkViewModel", this.bookmarkProvider);
        builder.put("indiatimes.android.viewModel.video.BrowseVideoSeeAllViewModel", this.browseVideoSeeAllProvider);
        builder.put("indiatimes.android.viewModel.category.CategoryViewModel", this.categoryProvider);
        builder.put("indiatimes.android.viewModel.storydetail.ContentDetailActivityViewModel", this.contentDetailActivityProvider);
        builder.put("indiatimes.android.viewModel.storydetail.ContentDetailPageViewModel", this.contentDetailPageProvider);
        builder.put("indiatimes.android.viewModel.video.ContentVideoDetailViewModel", this.contentVideoDetailProvider);
        builder.put("indiatimes.android.viewModel.explore.keyword.ExploreStoryViewModel", this.exploreStoryProvider);
        builder.put("indiatimes.android.viewModel.explore.keyword.ExploreVideoViewModel", this.exploreVideoProvider);
        builder.put("indiatimes.android.viewModel.explore.ExploreViewModel", this.exploreProvider);
        builder.put("indiatimes.android.viewModel.feed.FeedViewModel", this.feedProvider);
        builder.put("indiatimes.android.viewModel.login.ForgotPasswordViewModel", this.forgotPasswordProvider);
        builder.put("indiatimes.android.viewModel.login.GlobalLoginExtensionViewModel", this.globalLoginExtensionProvider);
        builder.put("indiatimes.android.viewModel.login.GlobalLoginViewModel", this.globalLoginProvider);
        builder.put("indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel", this.keywordSharedProvider);
        builder.put("indiatimes.android.viewModel.login.LanguageSelectionViewModel", this.languageSelectionProvider);
        builder.put("indiatimes.android.viewModel.video.LatestVideosViewModel", this.latestVideosProvider);
        builder.put("indiatimes.android.viewModel.login.LoginPopUPViewModel", this.loginPopUpProvider);
        builder.put("indiatimes.android.viewModel.login.LoginViewModel", this.loginProvider);
        builder.put("indiatimes.android.viewModel.login.LoginWithEmailViewModel", this.loginWithEmailProvider);
        // MainViewModel and BaseRegionValidationViewModel sit directly in the viewModel package,
        // so their keys lack a subpackage; a key must be the exact fully qualified name.
        builder.put("indiatimes.android.viewModel.MainViewModel", this.mainProvider);
        builder.put("indiatimes.android.viewModel.login.PasswordVerificationViewModel", this.passwordVerificationProvider);
        builder.put("indiatimes.android.viewModel.profile.PersonalizeViewModel", this.personalizeProvider);
        builder.put("indiatimes.android.viewModel.login.RegisterViewModel", this.registerProvider);
        builder.put("indiatimes.android.viewModel.category.SeeAllCategoryViewModel", this.seeAllCategoryProvider);
        builder.put("indiatimes.android.viewModel.video.ShowsDetailsViewModel", this.showsDetailsProvider);
        builder.put("indiatimes.android.viewModel.category.SubCategoryDetailViewModel", this.subCategoryDetailProvider);
        builder.put("indiatimes.android.viewModel.login.VerifyOtpViewModel", this.verifyOtpProvider);
        builder.put("indiatimes.android.viewModel.video.VideoViewModel", this.videoProvider);
        builder.put("indiatimes.android.viewModel.profile.WebViewViewModel", this.webViewProvider);
        // buildOrThrow throws IllegalArgumentException if any key was put twice, so a copied line
        // with an unchanged key fails here instead of silently replacing an entry.
        return builder.buildOrThrow();
    }
}
