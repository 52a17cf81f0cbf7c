package ui.menu;

/**
 * A player's options menu: what the popup menu lists (MenuData holds its context and items).
 */
public interface MenuSource {
}
