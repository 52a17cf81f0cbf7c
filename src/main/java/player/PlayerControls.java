/*
 * Commands a video player accepts: load or cue a video by id at a start time in seconds, play,
 * pause, seek, mute, set volume, and PlayerState checks.
 */
package player;


public interface PlayerControls {

    void seekTo(float timeInSeconds);

    void cueVideo(String id, float startSeconds);

    boolean isPlayingState(PlayerState playerState);

    void mute();

    void loadVideo(String id, float startSeconds);

    void unMute();

    boolean isBufferedState(PlayerState playerState);

    void pause();

    void play();

    void setVolume(int volume);
}
