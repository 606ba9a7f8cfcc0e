package app.core;

import android.view.MenuItem;

/** Hears a toolbar menu's item selections and its preparation (ObjectHolder kind for the toolbar). */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuPrepared(MenuModel menu);
}
