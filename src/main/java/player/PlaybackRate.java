/*
 * Playback speed values, from 0.25x to 2x, plus UNKNOWN.
 */
package player;

public enum PlaybackRate {

    UNKNOWN,

    RATE_0_25,

    RATE_0_5,

    RATE_1,

    RATE_1_5,

    RATE_2
}
