package menumodel;

/**
 * A menu of the embedded-video player's controls (the popup that PopupMenuClickListener opens);
 * MenuData is the one the player builds.
 */
public interface MenuSource {
}
