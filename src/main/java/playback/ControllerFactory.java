/*
 * Builds a PlaybackView from a single boolean flag.
 */
package playback;

public interface ControllerFactory {
    PlaybackView create(boolean enabled);
}
