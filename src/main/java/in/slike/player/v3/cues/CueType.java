/*
 * A two-value tag for a stream's cue data; the order of the constants fixes their ordinals,
 * CUEPOINT 0 and SUBTITLE 1.
 */
package in.slike.player.v3.cues;

/**
 * What a stream's cue data holds: cue points (timed events) or subtitles.
 */
public enum CueType {
    CUEPOINT,
    SUBTITLE
}
