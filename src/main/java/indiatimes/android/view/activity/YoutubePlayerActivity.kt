/*
 * Plays one media item, named by intent extras, in a full-screen player view. onCreate checks the
 * id and source extras, builds a MediaConfig from the source, sets page-level player config and
 * starts playback with this activity as the status listener. Player callbacks then change
 * orientation, choose between the player's own controls and the custom control overlay, and toggle
 * progress and error views. onDestroy drops pending posts and stops the player.
 */
package indiatimes.android.view.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixvevel.indiatimes.R
import com.ixvevel.indiatimes.databinding.ActivityYoutubePlayerBinding
import `in`.slike.player.v3.SlikePlayer2
import `in`.slike.player.v3core.AdsStatus
import `in`.slike.player.v3core.ConfigLoader
import `in`.slike.player.v3core.IMediaStatus
import `in`.slike.player.v3core.Status
import `in`.slike.player.v3core.configs.MediaConfig
import `in`.slike.player.v3core.ui.RenderingObjects
import `in`.slike.player.v3core.utils.Pair
import `in`.slike.player.v3core.utils.SAException
import app.ui.util.AlertHelper

class YoutubePlayerActivity : AppCompatActivity(), IMediaStatus {

    /**
     * Carries orientation changes requested by player callbacks; it is cleared and nulled in
     * onDestroy.
     */
    private var handler: Handler? = Handler()
    lateinit var binding: ActivityYoutubePlayerBinding
    /**
     * Starts false, so every status is forwarded to the player view until status 20 decides which
     * controls to use.
     */
    private var useNativeControls: Boolean = false
    private lateinit var mediaConfig: MediaConfig


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityYoutubePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.playerView.setLifeCycle(lifecycle, this)

        val mediaId = intent.extras?.getString("KEY_INTENT_MEDIA_ID", null)

        val videoSource = intent.extras?.getString("KEY_INTENT_VIDEO_TYPE", null)

        // Without both extras playback cannot be configured: an alert is shown, dismissing it
        // finishes the activity, and the return skips playMedia.
        if (mediaId.isNullOrBlank() || videoSource.isNullOrBlank()) {
            AlertHelper.showAlert(this, getString(R.string.can_not_play)) {
                finish()
            }
            return
        }

        // "Youtube" and "Facebook" use setTPID with different type values and fixed titles; any
        // other source treats mediaId as the player's own media id.
        when (videoSource) {
            "Youtube" -> {
                mediaConfig = MediaConfig().setTPID(mediaId, 0)
                    .setTitle("ext-yt")
            }
            "Facebook" -> {
                mediaConfig = MediaConfig().setTPID(mediaId, 10)
                    .setTitle("ext-fb")
            }
            else -> {
                mediaConfig = MediaConfig(mediaId)
            }
        }


        // These page settings go on the shared ConfigLoader before playMedia is called.
        ConfigLoader.get().pageConfig.setChannel("IndiaTimes")


        binding.playerView.control?.hideShareButton()

        ConfigLoader.get().pageConfig.setSgParams("5ps,5tp,6pd,434,359,80t,6hp,41j,7gn,5vy,7dr,2vv,5tu,7gh,5tq,8tf,5o6,5ua,446,8k6,47b,5jf,8ro,5w0,2xi,437,8iq,2vy,8sq,9nf,7h3,8k7,44h,58k,8k8,44n,7h1,2vk,8sm,6hs,8sj,47v,9ij,30b,761,75x,5ub,7l6,9mo,9n5,5tv,5vz,5jc,2xr,9i6,2vh,2vb,9hk,2x6,7gm,8sn,5ww,8sf,8rq,2xc,8rs,5o2,80s,8rk,5ag,43b,5je,5to,5uj,6vh,7h6,5ul,30s,5jd,5bz,35i,8rj,7di,75y,9hx,aib,9i3,33d,8gw,47z,8tc,ai9,8kd,8t3,8ss,8so,6pc,8t8,8s9&HDL=&ARC1=&fic=0&SCP=0&Hyp1=&article=&SCN=Default&Tmpl=Default&Tmpl_SCN=Default_Default&SubSCN=&PGT=&BL=0")


        // Passing this activity as the listener routes player events to onStatus, onMute, onError
        // and onAdStatus.
        SlikePlayer2.get()
            .playMedia(
                mediaConfig,
                RenderingObjects(binding.playerView.container, supportFragmentManager),
                Pair.create(0, 0L),
                this
            )
    }

    override fun onStatus(status: Int, msg: Status?) {
        when (status) {
            18 -> handler!!.post {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            19 -> handler!!.post {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // Native controls are used for any player type other than 6; only with custom controls
            // is a tap on the container wired to toggle the overlay and the control bound to this
            // media.
            20 -> {
                useNativeControls = SlikePlayer2.get().playerType != 6
                (binding.playerView.control as View).visibility =
                    if (useNativeControls) View.GONE else View.VISIBLE
                if (!useNativeControls) {
                    binding.playerView.layoutContainer.setOnClickListener {
                        val controlView = binding.playerView.control as View
                        controlView.visibility =
                            if (controlView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    binding.playerView.control.setControl(mediaConfig, SlikePlayer2.get())
                }
            }
            4, 6, 7 -> {
                binding.playerView.showProgress(false)
            }
            5 -> {
                binding.playerView.showProgress(false)
                binding.playerView.showHideErrorView(false)
            }
            8 -> {
                binding.playerView.showProgress(true)
            }
        }

        // With native controls, statuses are not forwarded, so the custom overlay does not react
        // to them.
        if (!useNativeControls) binding.playerView.onStatus(msg)
    }

    override fun onMute(isMute: Boolean) {
        binding.playerView.control.updateMute(isMute)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing queued callbacks keeps a posted orientation change from running after destroy.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        SlikePlayer2.get().stop()
    }

    override fun onError(error: SAException?) {
        binding.playerView.onError(error)
    }

    override fun onAdStatus(status: AdsStatus?) {
        // A null status is ignored; any other status hides the progress indicator.
        if (status == null) return
        binding.playerView.showProgress(false)
        if (!useNativeControls) binding.playerView.onAdStatus(status)
    }

}
