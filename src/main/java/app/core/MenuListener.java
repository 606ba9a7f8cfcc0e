package app.core;

/** What a menu tells when one of its entries is picked (longPress: picked by a long press). */
public interface MenuListener {
    void onItemSelected(MenuEntry entry, boolean longPress);
}
