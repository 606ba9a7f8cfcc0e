package app.core;

/**
 * An entry of a menu, as the menu's item callbacks receive it (they answer whether they handled
 * it). The callbacks read none of its members, so it declares none.
 */
public interface MenuEntry {
}
