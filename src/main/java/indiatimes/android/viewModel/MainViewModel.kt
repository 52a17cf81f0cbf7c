package indiatimes.android.viewModel

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.localstore.KeywordPrefStore2
import app.localstore.PrefKey
import logging.Logger2
import app.sso.SsoManager
import app.util.ui.getContentUserData

import app.viewmodel.widget.DynamicWidgetDataFetcher
import app.viewmodel.widget.InstallReferrerHandler
import app.viewmodel.widget.LogoutListener
import app.viewmodel.widget.SsoLoginListener

import mapper.ContentRecordMapper

import referrer.ReferrerCallback as Repository
import referrer.ReferrerRequester as RepositoryImpl

import indiatimes.android.model.pojo.network.ContentDynamicWidgetData
import indiatimes.android.model.pojo.network.ContentDynamicWidgetDataPojo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import network.ApiHolder

import coroutine.DetailRequestBlock

class MainViewModel(ssoManager: SsoManager, apiClient: ApiHolder, prefHelper: KeywordPrefStore2, repository: RepositoryImpl) : BaseRegionValidationViewModel(prefHelper, apiClient) {
    private val repository: Repository = repository

    @JvmField val TAG = "MainViewModel"
    val navigateLiveData = MutableLiveData<Boolean>()
    @JvmField var deferredDeepLinkDone = false
    var navigationDone = false
    @JvmField var deepLinkUri: Uri? = null
    var otherDataSynced = false
    /** The splash launches the screen that its routing prepared when this is posted. */
    val routeLiveData = MutableLiveData<Boolean>()
    /** The splash routes its intent again when this is posted. */
    val deepLinkLiveData = MutableLiveData<Boolean>()

    /** A link in the app's own scheme (indiatimes://...) is read as the site's https link. */
    fun getModifiedUri(uri: Uri?): Uri? =
        if (uri?.scheme == "indiatimes") uri.buildUpon().scheme("https").build() else uri

    /** Keeps the link that the splash opens the app with, and asks the content API where it leads. */
    fun storeDeepLink(url: String) {
        deepLink = url
        // The content API says what the link is; its answer reaches the splash as navigationEvent.
        viewModelScope.launch { app.viewmodel.navigation.ContentUrlDetailLoader(this@MainViewModel, true, url).load() }
    }

    suspend fun fetchDynamicWidgetData() {
        val defaultResponse = ContentDynamicWidgetDataPojo()
        val fetcher = DynamicWidgetDataFetcher(this@MainViewModel)
        // The cast assumes the request block returns the same type as the default response passed
        // in.
        val response = withContext(Dispatchers.IO) {
            DetailRequestBlock(fetcher::invoke, defaultResponse).run()
        } as ContentDynamicWidgetDataPojo
        // On failure the stored and in-memory widget data are left as they were.
        if (response.isSuccess) {
            prefHelper.putObject(PrefKey.DYNAMIC_WIDGET_DATA, response.data, ContentDynamicWidgetData::class.java)
            ContentRecordMapper.dynamicWidgetData = response.data
        }
    }

    /**
     * The three getters read the fields in crossed order: this one returns message, the URL one
     * returns type and the message one returns version. All yield null until widget data has been
     * loaded.
     */
    fun getForceUpdateVersion(): String? {
        val forceUpdate = ContentRecordMapper.dynamicWidgetData?.templateData?.forceUpdate
        return forceUpdate?.message

    }

    fun getForceUpdateUrl(): String? {
        val forceUpdate = ContentRecordMapper.dynamicWidgetData?.templateData?.forceUpdate
        return forceUpdate?.type
    }

    fun getForceUpdateMessage(): String? {
        val forceUpdate = ContentRecordMapper.dynamicWidgetData?.templateData?.forceUpdate
        return forceUpdate?.version
    }

    /**
     * Navigation fires only once both the referrer check and the data sync have finished,
     * whichever ends last.
     */
    fun notifyIfReady() {
        Logger2.debug(TAG, "callNavigateObserver navigationCalledDone: $navigationDone and deferredDeepLinkCallBackDone: $deferredDeepLinkDone")
        if (navigationDone && deferredDeepLinkDone) {
            navigateLiveData.setValue(true)
        }
    }

    /** The region check let the start go on (the splash's region observer, ObserverLambda kind 5). */
    fun proceed() {
        init()
    }

    /**
     * Both readiness flags are reset first so a repeat call waits for both steps again.
     */
    fun init() {
        navigationDone = false
        deferredDeepLinkDone = false
        deepLinkUri = null

        Logger2.debug(TAG, "version code: 334")
        // Once the referrer has been processed it is not read again, so the deep-link step counts
        // as done right away.
        if (KeywordPrefStore2.getBoolean(PrefKey.INSTALL_REFERRER_PROCESSED)) {
            Logger2.tag(TAG)
            Logger2.debug("referrerUrl: already processed")
            deepLinkUri = null
            deferredDeepLinkDone = true
            notifyIfReady()
        } else {
            repository.requestReferrer(InstallReferrerHandler(this))
        }
        // The first call only starts SSO and marks the sync as pending. Only a later call runs the
        // widget fetch, which is what sets navigationDone.
        if (otherDataSynced) {
            syncOtherData()
        } else {
            otherDataSynced = true
            val contentUserData = getContentUserData(prefHelper)
            Logger2.debug(TAG, "is loggedin: " + (contentUserData != null))
            val ssoId = contentUserData?.ssoId
            // A blank ssoId counts the same as no user data at all.
            if (ssoId == null || ssoId.isBlank()) { //not logged in
                SsoManager.initialize(LogoutListener(this))
            } else {
                SsoManager.initialize(SsoLoginListener(this))
            }
        }
    }

    fun handleLanguageUrl(referrerUrl: String?) {
        // A missing or blank referrer clears the in-memory language and leaves saved prefs alone.
        if (referrerUrl == null || referrerUrl.isBlank()) { //reset language settings
            ContentRecordMapper.language = null
        } else {
            val languageSelected = KeywordPrefStore2.getBoolean(PrefKey.LANGUAGE_SELECTED)
            // After a language has been chosen, the URL sets only the in-memory language. Anything
            // outside the two Hindi prefixes is read as English.
            if (languageSelected) { //dont touch again
                if (referrerUrl.startsWith("https://www.news.example/hindi/") || (referrerUrl.startsWith("indiatimes://www.news.example/hindi/"))) {
                    ContentRecordMapper.language = "hi"
                } else {
                    ContentRecordMapper.language = "en"
                }
            } else {
                // On the first choice, the language is saved to prefs and the in-memory value is
                // cleared.
                if (referrerUrl.startsWith("https://www.news.example/hindi/") || (referrerUrl.startsWith("indiatimes://www.news.example/hindi/"))) {
                    ContentRecordMapper.language = null
                    //set the language it is the first time setting and it must be hindi
                    prefHelper.putBoolean(PrefKey.LANGUAGE_SELECTED, true)
                    prefHelper.putString(PrefKey.LANGUAGE, "hi")
                } else {
                    ContentRecordMapper.language = null
                    //set the language it is the first time setting and it must be eng
                    prefHelper.putBoolean(PrefKey.LANGUAGE_SELECTED, true)
                    prefHelper.putString(PrefKey.LANGUAGE, "en")
                }
            }
        }
    }

    fun syncOtherData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                fetchDynamicWidgetData()
                // Flags and LiveData are updated on the main thread to keep them off the IO pool.
                withContext(Dispatchers.Main) {
                    navigationDone = true
                    notifyIfReady()
                }
            }
        }
    }

}
