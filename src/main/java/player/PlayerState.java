/*
 * Player states, from unstarted through playing, paused, buffering, cued and ended, plus UNKNOWN.
 */
package player;

public enum PlayerState {

    UNKNOWN,
    UNSTARTED,
    ENDED,
    PLAYING,
    PAUSED,
    BUFFERING,
    VIDEO_CUED
}
