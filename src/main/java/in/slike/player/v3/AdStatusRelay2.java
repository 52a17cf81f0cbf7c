/*
 * Relays ad callbacks while carrying the context of one ad load. The constructor captures the
 * wrapper, index, media config, media status, ad list, downstream IAdStatus and position. onEvent
 * hands the relay itself to AdStatusHelper.handleAdStatus. onResult passes every captured value,
 * followed by the four result arguments, to AdWrapper.invokeLoadAdCallback.
 */
package in.slike.player.v3;

import in.slike.player.v3core.AdStatusHelper;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.IAdStatus;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.SAException;

import java.util.List;

public final class AdStatusRelay2 implements IAdStatus{

    public final AdWrapper wrapper;
    public final int index;
    public final MediaConfig mediaConfig;
    public final IMediaStatus mediaStatus;
    /**
     * Raw List, so the element type of the ads is not checked here.
     */
    public final List ads;
    public final IAdStatus adStatus;
    public final int position;

    public AdStatusRelay2(AdWrapper wrapper, int index, MediaConfig mediaConfig, IMediaStatus mediaStatus, List ads, IAdStatus adStatus, int position) {
        this.wrapper = wrapper;
        this.index = index;
        this.mediaConfig = mediaConfig;
        this.mediaStatus = mediaStatus;
        this.ads = ads;
        this.adStatus = adStatus;
        this.position = position;
    }

    @Override
    public final void onEvent(AdsStatus status) {
        AdStatusHelper.handleAdStatus(this, status);
    }

    @Override
    public final void onResult(boolean success, int event, Object data, SAException exception) {
        AdWrapper.invokeLoadAdCallback(wrapper, index, mediaConfig, mediaStatus, ads, adStatus, position, success, event, data, exception);
    }
}
