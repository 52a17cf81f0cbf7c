/*
 * Shows a video detail screen made of a player view and a list, backed by
 * ContentVideoDetailViewModel. onCreate inflates the binding, then init ties the player to the
 * lifecycle, starts loading content and builds the list adapter. The adapter's callbacks reload
 * content, return a result, share or bookmark. The player reports back through the IMediaStatus
 * callbacks, and onStatus turns status codes into progress, error-view, orientation and share
 * actions. isNotLegacyPlayer is written only on status 20 and is read by onStatus and onAdStatus,
 * so statuses are forwarded to the player view until then.
 */
package indiatimes.android.view.activity

import adapter.ContentVideoAdapter
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.ContentVideoBaseActivity
import app.content.VideoDragListener
import app.factory.ObserverLambda
import com.ixvevel.indiatimes.R
import databinding.ContentVideoBinding
import `in`.slike.player.ui.views.ViewClickDispatcher
import `in`.slike.player.v3.SlikePlayer2
import `in`.slike.player.v3core.AdsStatus
import `in`.slike.player.v3core.IMediaStatus
import `in`.slike.player.v3core.Status
import `in`.slike.player.v3core.configs.MediaConfig
import `in`.slike.player.v3core.configs.PolicyConfig
import `in`.slike.player.v3core.mdos.AdObject
import `in`.slike.player.v3core.utils.Pair
import `in`.slike.player.v3core.utils.SAException
import indiatimes.android.viewModel.video.ContentVideoDetailViewModel
import kotlinx.coroutines.launch
import app.viewmodel.widget.ContentViewModel.share as shareContent
import app.util.ui.hasContentUserData
import app.util.ui.isNotBlank

class ContentVideoActivity : ContentVideoBaseActivity(), IMediaStatus, View.OnClickListener {

    lateinit var contentVideoAdapter: ContentVideoAdapter
    lateinit var binding: ContentVideoBinding
    @JvmField var mediaConfig: MediaConfig? = null
    /**
     * Stays false until status 20 arrives, then becomes true for any playerType other than 6.
     * While it is false, statuses and ad statuses are forwarded to the player view.
     */
    private var isNotLegacyPlayer = false
    val contentVideoViewModel by viewModels<ContentVideoDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding has to be assigned before init and the listener setup, because both dereference
        // it.
        binding = ContentVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        binding.root.setOnMovementListener(VideoDragListener(this))
        binding.slikePlayer.isClickable = true
    }

    override fun onStatus(status: Int, data: Status?) {

        // A code with no branch here changes nothing in this block, but it is still forwarded at
        // the end of the method.
        when (status) {
            4,
            6,
            7 ->
                binding.slikePlayer.showProgress(false)
            // Status 5 clears the error view as well as the progress indicator, so a playback that
            // recovers hides a previously shown error.
            5 -> {
                binding.slikePlayer.showProgress(false)
                binding.slikePlayer.showHideErrorView(false)
            }
            8 -> {
                binding.slikePlayer.showProgress(true)
            }
            18 -> {
                lifecycleScope.launch {
                    // Fills the screen in landscape.
                    binding.slikePlayer.layoutParams =
                        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    binding.ivBack.visibility = View.GONE
                }
            }
            19 -> {
                lifecycleScope.launch {

                    // A width of -1 is MATCH_PARENT. The height is restored from
                    // firstMeasuredHeight, so the player returns to its first measured portrait
                    // size rather than staying full screen.
                    binding.slikePlayer.layoutParams = ConstraintLayout.LayoutParams(
                            -1,
                        binding.slikePlayer.firstMeasuredHeight

                    )
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    binding.ivBack.visibility = View.VISIBLE

                }
            }
            20 -> {

                // For example, playerType 6 makes the flag false: the control stays visible,
                // container clicks go to a ViewClickDispatcher and the control is configured. Any
                // other type hides the control and stops later forwarding.
                isNotLegacyPlayer = (SlikePlayer2.get().playerType != 6)
                (binding.slikePlayer.control as View).visibility = if (isNotLegacyPlayer) View.GONE else View.VISIBLE

                if (!isNotLegacyPlayer) {
                    binding.slikePlayer.layoutContainer.setOnClickListener(
                            ViewClickDispatcher(
                                    this,
                                    1
                            )
                    )
                    binding.slikePlayer.control.setControl(
                            mediaConfig,
                            SlikePlayer2.get()
                    )
                }
            }

            21 -> {
                var shareUrl : String? = null
                shareUrl = contentVideoViewModel.contentDetail?.data?.content?.title
                var website = "https://www.videoportal.example"
                if (shareUrl == null || !shareUrl.startsWith("http", false)) {
                    shareUrl = website + shareUrl
                }
                val shareMsg = baseContext.getString(R.string.share)
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = if (isNotBlank(null)) {
                        putExtra(Intent.EXTRA_STREAM, Uri.parse(null))
                        "image/*" //image type is set
                    } else
                        "text/plain"

                    if (isNotBlank(shareUrl))
                        putExtra(Intent.EXTRA_TEXT, shareUrl)

                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(Intent.createChooser(shareIntent, shareMsg))
            }
        }

        // The check reads the flag after the branch has run. So if status 20 has just set it to
        // true, status 20 itself is not forwarded.
        if (!isNotLegacyPlayer)
            binding.slikePlayer.onStatus(data)
    }

    /**
     * Qualified super calls explicitly pick IMediaStatus's default implementations for the
     * callbacks this screen does not customise.
     */
    override fun getAuthToken(config: MediaConfig?): Pair<String, String>? = super<IMediaStatus>.getAuthToken(config)

    override fun getMsgForID(id: Int): String? = super<IMediaStatus>.getMsgForID(id)

    override fun onAdFor(
            config: MediaConfig?,
            progressId: Int,
            progressPercent: Long,
    ): AdObject? =
            super<IMediaStatus>.onAdFor(config, progressId, progressPercent)

    override fun onAdStatus(status: AdsStatus?) {
        // A null ad status returns early, so the progress indicator is left as it is.
        status ?: return

        binding.slikePlayer.showProgress(false)

        if (!isNotLegacyPlayer)
            binding.slikePlayer.onAdStatus(status)
    }

    override fun onContainerRequired(): Pair<Int, FragmentManager>? = super<IMediaStatus>.onContainerRequired()

    override fun onCues(data: Any?) {
        super<IMediaStatus>.onCues(data)
    }

    /**
     * Errors reach the player view whatever isNotLegacyPlayer holds.
     */
    override fun onError(e: SAException?) {
        binding.slikePlayer.onError(e)
    }

    override fun onMute(isMute: Boolean) {
        // The mute state goes to the control even when status 20 has hidden it.
        binding.slikePlayer.control.updateMute(isMute)
    }

    override fun onPendingIntent(config: MediaConfig?): PendingIntent?  =
            super<IMediaStatus>.onPendingIntent(config)

    override fun onPlayerReady(isReady: Boolean) {
        super<IMediaStatus>.onPlayerReady(isReady)
    }

    override fun onPolicyConfig(config: MediaConfig?): PolicyConfig? =
            super<IMediaStatus>.onPolicyConfig(config)

    override fun onPromptScreenShow() {
        super<IMediaStatus>.onPromptScreenShow()
    }

    override fun onVideoSizeChanged(width: Int, height: Int, format: Int, progress: Float) {
        super<IMediaStatus>.onVideoSizeChanged(width, height, format, progress)
    }

    override fun onVolumeChanged(progress: Float) {
        super<IMediaStatus>.onVolumeChanged(progress)
    }

    override fun onClick(v: View?) {
        // Only the back arrow is handled here; it is registered in init.
        if (v?.id == R.id.iv_back)
            finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // SlikePlayer2.get() returns a shared instance, so stopping it here ends playback when
        // this screen is destroyed.
        SlikePlayer2.get().stop()
    }

    private fun init() {

        // The player is bound to this activity's lifecycle before content loading starts.
        binding.slikePlayer.setLifeCycle(lifecycle, this)
        contentVideoViewModel.loadContent()

        contentVideoViewModel.contentIdLive.observe(this, ObserverLambda(this, 4))

            // The adapter takes four callbacks, in order: pick another content id, leave with a
            // header result, share, and like/bookmark.
            contentVideoAdapter = ContentVideoAdapter(
                { it ->
                    contentVideoViewModel.savedStateHandle.set("KEY_INTENT_CONTENT_ID", it)
                    contentVideoViewModel.contentId = it
                    contentVideoViewModel.loadContent()
                },
                { showshDetailHeader ->
                    val intent = Intent()
                    // The flag goes back to the caller through the RESULT_OK intent, and then the
                    // screen closes.
                    intent.putExtra("showDetailHeader", showshDetailHeader)
                    setResult(RESULT_OK, intent)
                    finish()
                },
                { it ->
                    shareContent(
                        this,
                        contentVideoViewModel.contentDetail?.data?.content,
                        it,
                        4,
                        showProgressAction,
                        dismissProgressAction
                    )
                },
                { view ->
                    if (!hasContentUserData(prefHelper)) {
                        // A user without stored data gets the like reverted and the login popup
                        // instead, and nothing is bookmarked.
                        view?.setLiked(false)
                        startActivity(Intent(this, LoginPopupActivity::class.java))
                    } else
                        contentVideoViewModel.addToBookMark(contentVideoViewModel.contentDetail?.data?.content)


                }
            )
        // The list is laid out vertically, and the adapter is attached only after all of its
        // callbacks exist.
        binding.contentVideoRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.contentVideoRecyclerview.adapter = contentVideoAdapter
        // Clicks on the back arrow go to onClick, which finishes the activity.
        binding.ivBack.setOnClickListener(this)


    }


    companion object {
        const val NO_ID = 0
    }


}
