/*
 * Declares the callbacks a player uses to report readiness, cues, state changes, errors, ad
 * status, mute, volume and video size, and to ask for an ad object, a container, an auth token
 * pair, a policy config, a message string and a pending intent. Every method is a default that
 * passes this and its arguments straight to a static method on MediaStatusHelper and returns its
 * result. An implementer therefore overrides only the callbacks it needs.
 */
package in.slike.player.v3core;

import android.app.PendingIntent;

import androidx.fragment.app.FragmentManager;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

public interface IMediaStatus {
    default void onPlayerReady(boolean isReady) { MediaStatusHelper.notifyFlag(this, isReady); }

    default void onCues(Object cue) { MediaStatusHelper.notifyData(this, cue); }

    /**
     * reason should be a K.PlayerState code, but that annotation has source retention, so only
     * lint checks it and any int compiles.
     */
    default void onStatus(@K.PlayerState int reason, Status status) { MediaStatusHelper.notifyStatus(this, reason, status); }

    default void onError(SAException ex) { MediaStatusHelper.notifyError(this, ex); }

    default void onAdStatus(AdsStatus status) { MediaStatusHelper.notifyAdsStatus(this, status); }

    default void onMute(boolean isMute) { MediaStatusHelper.notifyState(this, isMute); }

    default void onVolumeChanged(float percentage) { MediaStatusHelper.notifyVolume(this, percentage); }

    default void onVideoSizeChanged(int width, int height, int unAppliedRotationDegrees, float pixelWidthHeightRatio) { MediaStatusHelper.notifyProgress(this, width, height, unAppliedRotationDegrees, pixelWidthHeightRatio); }

    /**
     * key should be a K.AdType code, and that set includes METADATA_CACHE (0) as well as PRE_TYPE
     * through OVERLAY_TYPE.
     */
    default AdObject onAdFor(MediaConfig config, @K.AdType int key, long creative) { return MediaStatusHelper.getAdObject(this, config, key, creative); }

    default Pair<Integer, FragmentManager> onContainerRequired() { return MediaStatusHelper.getStatusPair(this); }

    default Pair<String, String> getAuthToken(MediaConfig mediaConfig) { return MediaStatusHelper.resolvePair(this, mediaConfig); }

    default PolicyConfig onPolicyConfig(MediaConfig mediaConfig) { return MediaStatusHelper.getPolicyConfig(this, mediaConfig); }

    default String getMsgForID(int resID) { return MediaStatusHelper.getStatusString(this, resID); }

    default PendingIntent onPendingIntent(MediaConfig cfg) { return MediaStatusHelper.getPendingIntent(this, cfg); }

    default void onPromptScreenShow() { MediaStatusHelper.notifyReset(this); }

}
