/*
 * Holds the context of one ad load on a slot so that later ad callbacks can be routed back with
 * that context. Event notifications go, along with this relay itself, to
 * AdStatusHelper.handleAdStatus. The final result goes to AdWrapper's banner load callback
 * together with every stored value.
 */
package in.slike.player.v3;

import in.slike.player.v3core.AdStatusHelper;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.IAdStatus;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.SAException;

import java.util.List;

public final class AdStatusRelay implements IAdStatus {

    /**
     * Every field is public and final, set once in the constructor and passed on unchanged by
     * onResult.
     */
    public final AdWrapper adWrapper;
    public final int slotIndex;
    public final MediaConfig mediaConfig;
    public final IMediaStatus mediaStatus;
    public final List adList;
    public final IAdStatus delegate;
    public final int requestId;

    public AdStatusRelay(AdWrapper adWrapper,
                  int slotIndex,
                  MediaConfig mediaConfig,
                  IMediaStatus mediaStatus,
                  List adList,
                  IAdStatus delegate,
                  int requestId) {
        this.adWrapper = adWrapper;
        this.slotIndex = slotIndex;
        this.mediaConfig = mediaConfig;
        this.mediaStatus = mediaStatus;
        this.adList = adList;
        this.delegate = delegate;
        this.requestId = requestId;
    }

    @Override
    public final void onEvent(AdsStatus status) {
        AdStatusHelper.handleAdStatus(this, status);
    }

    @Override
    public final void onResult(boolean success, int errorCode, Object o, SAException ex) {
        // The stored request context goes first and the callback's own arguments after it, so the
        // receiver can tell which slot, request id and delegate this result belongs to.
        AdWrapper.invokeLoadBannerAdCallback(this.adWrapper, this.slotIndex, this.mediaConfig, this.mediaStatus, this.adList, this.delegate, this.requestId, success, errorCode, o, ex);
    }
}
