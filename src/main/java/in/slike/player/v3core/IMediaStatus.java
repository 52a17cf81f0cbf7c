package in.slike.player.v3core;

import android.app.PendingIntent;

import androidx.fragment.app.FragmentManager;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

/**
 * Callback surface the player core uses both to report playback, ad and error events and to pull
 * host-supplied data such as ads, auth tokens, policy, UI container and strings.
 */
public interface IMediaStatus {
    void onPlayerReady(boolean isReady);

    void onCues(Object cue);

    /**
     * The reason value is one of the K.PlayerState codes; the annotation is only checked at
     * compile time, so any int can arrive at runtime.
     */
    void onStatus(@K.PlayerState int reason, Status status);

    void onError(SAException ex);

    void onAdStatus(AdsStatus status);

    void onMute(boolean isMute);

    void onVolumeChanged(float percentage);

    void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio);

    /**
     * The key is a K.AdType code. Note that METADATA_CACHE (0) is also accepted as an ad type
     * alongside the pre, mid, post and overlay codes.
     */
    AdObject onAdFor(MediaConfig config, @K.AdType int key, long creative);

    Pair<Integer, FragmentManager> onContainerRequired();

    Pair<String, String> getAuthToken(MediaConfig mediaConfig);

    PolicyConfig onPolicyConfig(MediaConfig mediaConfig);

    String getMsgForID(int resID);

    PendingIntent onPendingIntent(MediaConfig cfg);

    void onPromptScreenShow();

}
