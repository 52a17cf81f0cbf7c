/*
 * Turns raw touch events on one view into volume, brightness, seek and click callbacks on an
 * ISlikeGesture. A finger down records the start point and snapshots volume, brightness and player
 * position; on the first finger it also picks volume or brightness by screen half. The first long
 * enough move fixes the gesture kind for the rest of the touch, and each later move reports the
 * distance from the start point. Seek is reported only on release. enableGesture is a public
 * switch read on every event, and unRegisterSlikeGesture removes the listener.
 */
package in.slike.player.v3.gestures;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import in.slike.player.v3core.ConfigLoader;

/**
 * For gestures on UI
 * Class for gesture detection
 * methods will invoke on receive touch
 */

class SlikeGestureCore {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Holds the start point of the current touch, the latest move point, and the brightness
     * snapshot taken on finger down or on a direction change.
     */
    private float startX2, startY2, startYDown, startXDown, currentBrightness;

    private int currentVolume;
    /**
     * Last vertical direction seen by the periodic check: 0 unknown, 1 down, 2 up.
     */
    private int upDownValue = 0;
    /**
     * Measured in pixels. This is also the minimum vertical travel before a volume or brightness
     * drag is recognised.
     */
    private int CLICK_ACTION_THRESHOLD = 20; //Below or equal to this threshold will be click
    private int moveCount = 0;
    /**
     * Y of the move event sampled every 20 moves; 0 means no sample has been taken yet in this
     * touch.
     */
    private float startYTemp = 0;

    public enum GestureType {
        GESTURE_VOLUME, GESTURE_BRIGHTNESS, GESTURE_SEEK, GESTURE_NOTHING
    }

    private int UI_HIDE_DELAY_TIME = 300; //ms
    /**
     * Pixels of horizontal travel needed to recognise a seek. The release step uses the same 150
     * px cut-off.
     */
    private int MIN_SEEK_DISTANCE = 150; //X value which will move gestures
    private View getureView = null;
    /**
     * Read on every touch event; when false, all touches are consumed and ignored.
     */
    public boolean enableGesture = true;

    /**
     * Holds the player position, not the duration, taken on finger down and passed to the seek
     * callbacks.
     */
    private long playerDurationOnTouch;

    private GestureType gestureType = GestureType.GESTURE_NOTHING;

    /**
     * @return whether it's is a click or not
     */
    private boolean isAClick(float startX, float endX, float startY, float endY) {
        // Example: a movement of 15 px by 20 px is a click, while 21 px on either axis is not.
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        if (differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD) {
            return false;
        }
        return true;
    }

    /**
     * Attaches a touch listener to the given view that detects seek, volume and brightness gestures
     *
     * @param mobileScreen view receiving the touches
     * @param enableSeek   whether horizontal seek gestures are handled
     * @param slikeGesture callback for the detected gestures
     */
    public void registerSlikeGesture(View mobileScreen, boolean enableSeek, final ISlikeGesture slikeGesture) {
        // A null view registers nothing.
        if (mobileScreen == null) return;

        this.getureView = mobileScreen;
        this.getureView.setOnTouchListener((view, motionEvent) -> {

            // Returning true even when disabled keeps the view from handling touches itself.
            if (!enableGesture) {
                return true;
            }

            final int pointerIndex = motionEvent.getActionIndex();
            final int action = motionEvent.getActionMasked();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:

                    startXDown = motionEvent.getX(pointerIndex);
                    startYDown = motionEvent.getY(pointerIndex);

                    //Get current volume and brightness value before invalidate
                    try {
                        // The snapshots taken here are the base values that volume and brightness
                        // deltas are added to.
                        currentVolume = slikeGesture.getCurrentVolume();
                        currentBrightness = slikeGesture.getCurrentBrightness();
                    } catch (Exception e) {
                        if (ConfigLoader.showLogs) e.printStackTrace();
                    }

                    // Only the first finger resets state; an added finger just moves the start
                    // point. A touch exactly at the centre keeps the previous touch's side type.
                    if (action == MotionEvent.ACTION_DOWN) {
                        startYTemp = 0;
                        moveCount = 0;
                        upDownValue = 0;
                        slikeGesture.setTouchType(0);
                        playerDurationOnTouch = 0;
                        gestureType = GestureType.GESTURE_NOTHING;
                        if (startXDown > getureView.getWidth() / 2f) { //right half: volume
                            slikeGesture.setGestureType(1);
                        } else if (startXDown < getureView.getWidth() / 2f) { //left half: brightness
                            slikeGesture.setGestureType(2);
                        }
                    }

                    playerDurationOnTouch = slikeGesture.getCurrentPlayerPosition(); //current player position
                    break;

                case MotionEvent.ACTION_MOVE:
                    startX2 = motionEvent.getX(pointerIndex);
                    startY2 = motionEvent.getY(pointerIndex);

                    float diffY = startY2 - startYDown;
                    // diffY is positive for a downward drag, and distanceX is positive for a
                    // leftward drag.
                    float distanceX = startXDown - startX2;

                    try {
                        // Classification runs only until a kind is chosen, which then holds until
                        // the next first-finger down. Example: 200 px left with 40 px of vertical
                        // travel becomes a seek; 30 px up with 10 px sideways on the right half
                        // becomes volume.
                        if (gestureType == GestureType.GESTURE_NOTHING) {
                            if (Math.abs(diffY) < Math.abs(distanceX) && Math.abs(distanceX) > MIN_SEEK_DISTANCE) { //gesture seek
                                if (ConfigLoader.showLogs) Log.d(TAG, "GESTURE_SEEK");
                                gestureType = GestureType.GESTURE_SEEK;
                            } else if (slikeGesture.getGestureType() == 1
                                    && Math.abs(diffY) > CLICK_ACTION_THRESHOLD && Math.abs(distanceX) < Math.abs(diffY)) { //gesture for volume
                                if (ConfigLoader.showLogs) Log.d(TAG, "GESTURE_VOLUME");
                                gestureType = GestureType.GESTURE_VOLUME;
                            } else if (slikeGesture.getGestureType() == 2
                                    && (Math.abs(diffY) > CLICK_ACTION_THRESHOLD && Math.abs(distanceX) < Math.abs(diffY))) { //Gesture for brightness
                                if (ConfigLoader.showLogs) Log.d(TAG, "GESTURE_BRIGHTNESS");
                                gestureType = GestureType.GESTURE_BRIGHTNESS;
                            } else {
                                if (ConfigLoader.showLogs) Log.d(TAG, "NOTHING");
                            }
                        }

                        if (gestureType == GestureType.GESTURE_SEEK) {
                            if (enableSeek) {
                                // Each kind is forwarded only while the touch is unclaimed or
                                // already claimed by that kind, so one touch never switches
                                // between volume, brightness and seek.
                                if (slikeGesture.getTouchType() == 0
                                        || slikeGesture.getTouchType() == 3) {
                                    slikeGesture.setSeekUI(distanceX, playerDurationOnTouch);
                                }
                            }
                        } else if (gestureType == GestureType.GESTURE_BRIGHTNESS) {
                            if (slikeGesture.getTouchType() == 0
                                    || slikeGesture.getTouchType() == 2) {
                                // Passing startYDown - startY2 makes upward drags positive.
                                slikeGesture.onBrightnessChange(startYDown - startY2, currentBrightness);
                            }
                        } else if (gestureType == GestureType.GESTURE_VOLUME) {
                            if (slikeGesture.getTouchType() == 0
                                    || slikeGesture.getTouchType() == 1) {
                                //set volume
                                slikeGesture.onVolumeChange(startYDown - startY2, currentVolume);
                            }
                        }

                        // Every 20th move samples the Y position. When a later move reverses the
                        // last recorded direction relative to that sample, the start point and
                        // base values are reset to the current ones, so a reversal adjusts from
                        // the present level instead of the original one.
                        moveCount++;
                        if ((moveCount % 20) == 0) {
                            moveCount = 0;
                            startYTemp = startY2;
                        }

                        if (startYTemp != 0 && startYTemp != startY2) { //check swipe direction for invalidating gestures
                            if (startYTemp < startY2) { //DOWN
                                if (upDownValue == 2) {
                                    currentVolume = slikeGesture.getCurrentVolume();
                                    currentBrightness = slikeGesture.getCurrentBrightness();
                                    startYDown = startY2;
                                }
                                upDownValue = 1;
                            } else { //UP
                                if (upDownValue == 1) {
                                    currentVolume = slikeGesture.getCurrentVolume();
                                    currentBrightness = slikeGesture.getCurrentBrightness();
                                    startYDown = startY2;
                                }
                                upDownValue = 2;
                            }
                        }
                    } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                        if (ConfigLoader.showLogs) e.printStackTrace();
                    }

                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:

                    // Lifting a second finger during a seek does not end it; the last finger's
                    // ACTION_UP does.
                    if (action == MotionEvent.ACTION_POINTER_UP && gestureType == GestureType.GESTURE_SEEK) {
                        //do nothing
                        return true;
                    }

                    // performClick runs on every release, cancel included.
                    view.performClick();
                    float endX = motionEvent.getX(pointerIndex);
                    float endY = motionEvent.getY(pointerIndex);

                    if (isAClick(startXDown, endX, startYDown, endY)) {
                        //is a click
                        slikeGesture.onViewClicked();
                    }
                    // The seek distance here is endX - startXDown, positive for a rightward drag,
                    // which is the opposite sign of the value given to setSeekUI.
                    if (enableSeek
                            && slikeGesture.getTouchType() == 3) {
                        distanceX = endX - startXDown;
                        if (Math.abs(distanceX) > 150) {
                            slikeGesture.onSeekChange(distanceX, playerDurationOnTouch);
                        }
                    }

                    final ISlikeGesture gestureObj = slikeGesture;
                    // new Handler() binds to the looper of the thread running the listener, and
                    // the overlay is hidden 300 ms after every release.
                    new Handler().postDelayed(gestureObj::hideGestureView, UI_HIDE_DELAY_TIME);
                    break;
            }
            // Every event is consumed, so the view's own touch handling never runs while this
            // listener is set.
            return true;
        });
    }

    /**
     * unregister slike gesture from gesture view
     */
    public void unRegisterSlikeGesture() {
        // A second call, or a call before registering, does nothing.
        if (this.getureView == null) return;
        this.getureView.setOnTouchListener(null);
        this.getureView = null;
    }
}
