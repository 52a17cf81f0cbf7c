/*
 * Video quality levels from SMALL to HIGH_RES, plus DEFAULT and UNKNOWN.
 */
package player;

public enum VideoQuality {
    UNKNOWN,
    SMALL,
    MEDIUM,
    LARGE,
    HD720,
    HD1080,
    HIGH_RES,
    DEFAULT
}
