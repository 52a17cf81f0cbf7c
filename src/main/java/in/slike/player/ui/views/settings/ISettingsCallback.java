/*
 * Receives the speed and quality picks from the settings UI and its dismissal.
 */
package in.slike.player.ui.views.settings;

public interface ISettingsCallback {

    void onSpeedControlChanged(String mode);

    void setBitrateQuality(String mode);
    void onSettingDismiss();
}
