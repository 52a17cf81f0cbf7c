package menumodel;

/**
 * One row of the embedded-video player's popup menu (MenuData.items, shown by MenuAdapter).
 */
public final class MenuItem2 {
}
