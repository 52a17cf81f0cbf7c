/*
 * Callbacks the embedded web player page triggers through JSReceiver. getVideoState and
 * videoProgress carry state strings that WebPlayer parses as JSON, videoError carries a message,
 * and the rest carry no data.
 */
package in.slike.player.v3.webplayer;

interface JSInterface {

    void getVideoState(String stateObj);
    void videoError(String message);

    void videoPaused();

    void videoResumed();

    void videoSeeking();

    void videoSeeked();

    void videoStarted();

    void videoEnded();

    void videoComplete();

    void videoStalled();

    void videoPrev();

    void videoNext();

    void videoProgress(String position);

    void videoFullScreen();

    void videoMuted();

    void videoWaiting();
}
