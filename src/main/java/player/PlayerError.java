/*
 * Error kinds a player can report, plus UNKNOWN.
 */
package player;

public enum  PlayerError {

    UNKNOWN,
    INVALID_PARAMETER_IN_REQUEST,
    HTML_5_PLAYER,
    VIDEO_NOT_FOUND,
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
