/*
 * Defines the player control overlay. It is bound with setControl to a media config and player,
 * then fed player status, ad status and errors. It shows or hides individual buttons. Because it
 * extends LifecycleObserver, an implementation can be registered with an AndroidX Lifecycle.
 */
package in.slike.player.v3;

import androidx.lifecycle.LifecycleObserver;

import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.SAException;

public interface SLControl extends LifecycleObserver {

    void showControl(boolean show);

    boolean isControlShowing();

    void toggleControlVisibility(boolean show);

    void updateMute(boolean mute);

    void showTitle();

    void showPrevButton();

    void hidePrevButton();

    void showNextButton();

    void hideNextButton();

    void showPipButton();

    void hidePipButton();

    void setControl(MediaConfig mediaConfig, SLPlayer slPlayer);

    /**
     * This overload also takes a listener that receives next, previous and Pip clicks from the
     * controls.
     */
    void setControl(MediaConfig mediaConfig, SLPlayer slPlayer, SLControlListener slControlListener);

    void onStatus(Status status);

    void onAdStatus(AdsStatus adsStatus);

    void onError(SAException error);

    void destroyControl();

    void hideControl(boolean shareComment);

    void enableFastSeek();

    void hideMuteButton();

    void hideFullScreenButton();

    void hideCloseButton();

    void hideShareButton();

    void hideSettingButton();
}
