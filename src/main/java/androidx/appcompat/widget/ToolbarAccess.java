package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;

/**
 * Reaches Toolbar's package-private menu host helper for app.core.ObjectHolder.onMenuPrepared, which tells the
 * toolbar's menu providers that its menu is being prepared.
 */
public final class ToolbarAccess {
    private ToolbarAccess() {
    }

    public static MenuHostHelper getMenuHostHelper(Toolbar toolbar) {
        return toolbar.mMenuHostHelper;
    }
}
