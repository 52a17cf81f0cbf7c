/*
 * Runs the splash screen, then decides which screen to open and hands off to it. openFallback sets
 * up the splash view on first creation and registers view-model observers, then starts the region
 * check. The observers and routeFromIntent build launchIntent from a deep link, a shared "webUrl"
 * extra, an "entityType" extra or the stored onboarding and language flags. offerUpdate can hold
 * routing behind an update dialog. Several paths end in launchActivity, which starts launchIntent
 * at most once and finishes this activity.
 */
package indiatimes.android.view.activity

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.ixvevel.indiatimes.R
import app.content.SplashProgressCompletionListener
import app.content.SplashScreenBaseActivity
import app.content.VideoErrorListener
import indiatimes.android.application.IndiaTimesApplication
import indiatimes.android.viewModel.MainViewModel
import app.localstore.KeywordPrefStore2 as KeywordPrefStore
import app.localstore.PrefKey
import logging.Logger2
import detail.DetailType
import androidx.appcompat.app.AlertDialog
import app.content.SplashFinishAltLambda
import app.content.SplashFinishLambda
import app.content.SplashSoftUpdateLambda
import listeners.CallbackClickListener
import mapper.ContentRecordMapper
import app.util.ui.hasContentUserData
import app.util.ui.isNetworkAvailable

class SplashScreenActivity : SplashScreenBaseActivity() {
    companion object {
        /**
         * Acts as the "no id" marker: routeFromIntent treats an entityId of this value as unparsed
         * and tries the int extra instead.
         */
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * The screen to open next; set by routeFromIntent or the validation observer and read only by
     * launchActivity, which does nothing while it is null.
     */
    @JvmField var launchIntent: Intent? = null
    /**
     * Latches after the first launch so that later observer events, which all call launchActivity,
     * cannot start a second screen.
     */
    private var isActivityLaunched: Boolean = false
    val viewModel: MainViewModel by viewModels()


    private val logTag = "SplashScreenActivity"

    /**
     * Setup runs only when isInitialCreate is true, so a later call only repeats validateRegion
     * and reuses the observers already registered on this activity's lifecycle.
     */
    override fun openFallback(isInitialCreate: Boolean) {

        if (isInitialCreate) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            setContentView(R.layout.splash_screen)
            val progressBar = findViewById<View>(R.id.progress_bar) as ProgressBar
            val drawable = progressBar.indeterminateDrawable
            drawable.setColorFilter(
                ResourcesCompat.getColor(
                    resources,
                    R.color.progressbar,
                    null
                ), PorterDuff.Mode.SRC_ATOP
            )
            val videoSplash = findViewById<View>(R.id.video_splash) as VideoView

            // The splash video is set up only when a network is available; otherwise the splash
            // shows just the progress bar.
            if (IndiaTimesApplication.mInstance.isNetworkAvailable()) {
                try {
                    val path =
                        "android.resource://" + packageName + "/" + R.raw.splash_mp4
                    videoSplash.setVideoURI(Uri.parse(path))
                    videoSplash.setOnErrorListener(
                        VideoErrorListener(
                            this,
                            videoSplash,
                            progressBar
                        )
                    )
                    videoSplash.setOnCompletionListener(
                        SplashProgressCompletionListener(
                            progressBar
                        )
                    )
                    videoSplash.visibility = View.VISIBLE
                    videoSplash.start()

                } catch (e: Exception) {
                }

            }

            // A pending update dialog returns early and blocks routing; its button lambdas decide
            // what happens next.
            viewModel.navigateLiveData.observe(this) {
                if (offerUpdate()) return@observe
                routeFromIntent()
            }
            // Launches whatever launchIntent already holds; if nothing has set it yet,
            // launchActivity ignores the call.
            viewModel.routeLiveData.observe(this) {
                launchActivity()
            }
            viewModel.deepLinkLiveData.observe(this) {
                routeFromIntent()
            }
            // A deep link resolved by the content API opens Home on its target.
            viewModel.navigationEvent.observe(this, app.factory.ScreenEventLambda(this, 4))
            // The region check: a blocked region opens the region screen, an allowed one starts the view model.
            viewModel.regionStatus.observe(this, app.factory.ObserverLambda(this, 5))

            // A valid language keeps any launchIntent set earlier; an invalid one replaces it with
            // the language onboarding screen.
            viewModel.validationState.observe(this) {
                if (it.isLanguageValid) {
                    launchActivity()
                } else {
                    launchIntent = Intent()
                    launchIntent?.setClass(
                        this,
                        OnBoardWithLanguageSelectionActivity::class.java
                    )
                    launchActivity()
                }
            }
        }
        // Runs on every call, including when isInitialCreate is false.
        viewModel.validateRegion(this)
    }

    fun routeFromIntent() {
        val cHomeActivity: Class<HomeActivity> = HomeActivity::class.java
        val action: String? = getIntent()?.action

        // A deferred deep link held by the view model fills the intent only when the intent has no
        // data of its own, so an explicit link wins.
        if ((viewModel.deepLinkUri != null)) {
            if (getIntent()?.data == null) {
                Logger2.tag(logTag)
                Logger2.i("setting deferred deepk link in uri in intent")
                getIntent()?.data = viewModel.deepLinkUri
            }
        }
        val modifiedUri: Uri? = viewModel.getModifiedUri(getIntent()?.data)

        Logger2.tag(logTag)
        Logger2.i("modifiedUri: $modifiedUri")
        Logger2.tag(logTag)
        Logger2.i("action: $action, uri: $modifiedUri")

        // A null modifiedUri gives a null path, so it counts as invalid; the URI must have a
        // non-blank path and the expected prefix.
        val validDeepLink =
            (!modifiedUri?.path.isNullOrBlank() && modifiedUri.toString().startsWith("https://www.news.example/"))


        // When either the URI or the "webUrl" extra is accepted, the link is only stored here and
        // nothing is launched, so launchIntent keeps its earlier value.
        val deeplink = if (validDeepLink) {

            val strWebUrl = modifiedUri.toString()

            viewModel.handleLanguageUrl(strWebUrl)

            viewModel.storeDeepLink(strWebUrl)

            true
        } else {
            var isSharedUrlValid = false

            val intentSharedUrl = getIntent()?.extras?.getString("webUrl")

            if (!intentSharedUrl.isNullOrBlank() && intentSharedUrl.startsWith(
                    "https://www.news.example/"
                )
            ) {
                isSharedUrlValid = true

                viewModel.handleLanguageUrl(intentSharedUrl)

                viewModel.storeDeepLink(intentSharedUrl)

            }
            isSharedUrlValid
        }

        // No usable link: the language URL is cleared and the "entityType" extra, if present,
        // picks the target.
        if (!deeplink) {
            viewModel.handleLanguageUrl(null)

            var detailType: DetailType? = null

            if (!getIntent()?.extras?.getString("entityType").isNullOrBlank()) {

                when (getIntent()?.extras?.getString("entityType")) {
                    "section" -> detailType = DetailType.section
                    "detail" -> detailType = DetailType.contentDetail
                    "webview" -> detailType = DetailType.webview
                    "browser" -> detailType = DetailType.browser
                    "video_detail" -> detailType = DetailType.contentVideoDetail
                    "gallery_page" -> detailType = DetailType.gallery_page
                    "home" -> detailType = DetailType.home
                    "video_list" -> detailType = DetailType.videoList
                    "author_list" -> detailType = DetailType.author_list
                    "author_detail" -> detailType = DetailType.author_detail
                }


                // An unrecognised entityType leaves detailType null, so control falls through to
                // the default route below.
                detailType?.let {


                    launchIntent = Intent()
                    launchIntent?.putExtra("KEY_INTENT_DETAIL_TYPE", it.ordinal)
                    // CLEAR_TOP is set only when an entityId key is present; without it Home is
                    // opened with just the detail type.
                    if (getIntent()?.extras?.containsKey("entityId") == true) {
                        // a string id of 0 or one that does not parse falls back to an int extra
                        var entityId = getIntent()?.extras?.getString("entityId")
                            ?.toIntOrNull() ?: DEFAULT_INDEX
                        if (entityId == DEFAULT_INDEX) {
                            entityId = getIntent()?.extras?.getInt(
                                "entityId",
                                DEFAULT_INDEX
                            ) ?: DEFAULT_INDEX
                        }
                        launchIntent?.putExtra("KEY_CATEGORY_ENTITY_ID", entityId)
                        launchIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    launchIntent?.setClass(this, cHomeActivity)
                    launchActivity()
                }

            }

            // The default route always sets CLEAR_TOP, and adds NO_ANIMATION only for a user with
            // no content data who has not visited onboarding.
            if (detailType == null) {
                getPrefHelper()
                val onboardingVisited = KeywordPrefStore.getBoolean(PrefKey.ONBOARDING_VISITED)

                launchIntent = Intent()

                launchIntent?.flags =
                    if (hasContentUserData(
                            getPrefHelper()
                        ) || onboardingVisited
                    ) Intent.FLAG_ACTIVITY_CLEAR_TOP else Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION

                getPrefHelper()
                // Home opens only when a language is selected and the user has content data or has
                // visited onboarding; every other case goes to language onboarding.
                if (KeywordPrefStore.getBoolean(PrefKey.LANGUAGE_SELECTED)) {
                    launchIntent?.setClass(
                        this,
                        if (hasContentUserData(getPrefHelper()) || onboardingVisited
                        ) cHomeActivity else OnBoardWithLanguageSelectionActivity::class.java
                    )
                } else {
                    launchIntent?.setClass(this, OnBoardWithLanguageSelectionActivity::class.java)
                }

                launchActivity()

            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        // A splash opened on top of an existing task with neither data nor extras has nothing to
        // route, so it closes at once and skips handleIntentLink.
        if (!isTaskRoot && getIntent()?.data == null) {
            if (getIntent()?.extras == null) {
                finish()
                return@also
            }
        }

        handleIntentLink(true)


    }

    override fun onNewIntent(intent: Intent) = super.onNewIntent(intent).also {
        if (isFinishing) return@also

        // Replacing the stored intent is needed because routeFromIntent reads getIntent() rather
        // than the intent passed here.
        setIntent(intent)
        Logger2.tag(logTag)
        Logger2.i("onNewIntent")

        handleIntentLink(false)
    }

    /**
     * When the config names a version above the installed one, asks for the update before routing:
     * a forced update offers only the store (SplashFinishLambda); a soft one also lets the user go
     * on (SplashSoftUpdateLambda, which remembers the declined version so it is not offered again).
     * The view model's getters are crossed: getForceUpdateMessage is the version, getForceUpdateVersion the message.
     */
    private fun offerUpdate(): Boolean {
        val version = viewModel.getForceUpdateMessage()
        @Suppress("DEPRECATION")
        if ((version?.toIntOrNull() ?: return false) <= packageManager.getPackageInfo(packageName, 0).versionCode) return false
        val forced = ContentRecordMapper.dynamicWidgetData?.templateData?.forceUpdate?.forceUpdate == true
        if (!forced && PrefKey.SOFT_UPDATE_DENIED_VERSION.value == version) return false
        val dialog = AlertDialog.Builder(this).setMessage(viewModel.getForceUpdateVersion()).setCancelable(false)
            .setPositiveButton(R.string.update_now, CallbackClickListener(if (forced) SplashFinishLambda(this) else SplashFinishAltLambda(this)))
        if (!forced) dialog.setNegativeButton(R.string.update_later, CallbackClickListener(SplashSoftUpdateLambda(this)))
        dialog.show()
        return true
    }

    /**
     * Each of the observers and routeFromIntent may call this; only the first call with a non-null
     * launchIntent starts it and finishes the splash.
     */
    fun launchActivity() {
        Logger2.tag(logTag)
        Logger2.i(
            "launchActivity: isActivityLaunched : $isActivityLaunched and isInitialized : ${launchIntent != null}"
        )
        if (!isActivityLaunched && launchIntent != null) {
            isActivityLaunched = true
            startActivity(launchIntent)
            this@SplashScreenActivity.finish()
        }
    }
}
