/*
 * Contract between gesture handling and its host: the host reports current volume, brightness and
 * position, receives volume, brightness and seek changes with percentages, and keeps gesture and
 * touch types.
 */
package in.slike.player.v3.gestures;

public interface ISlikeGesture {

    int getCurrentVolume();

    float getCurrentBrightness();

    long getCurrentPlayerPosition();

    void setSeekUI(float distance, long seekAmount);

    void onVolumeChange(float percentage, int newVolumeLevel);

    void onBrightnessChange(float percentage, float brightness);
    
    void onSeekChange(float percentage, long newSeekPosition);

    int getGestureType();

    void setGestureType(int gestureType);

    int getTouchType();

    void setTouchType(int touchType);

    void onViewClicked();

    void hideGestureView();
}
