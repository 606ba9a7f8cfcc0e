/*
 * Builds the list views for a popup menu and sends their hover events through this wrapper.
 * createMenuView registers the wrapper as each new list view's hover listener, so hovering calls
 * onItemHoverEnter and onItemHoverExit. Those pass the event on to whatever delegate is set at
 * that moment. The static block looks up PopupWindow's setTouchModal(boolean) by reflection.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ListPopupWindowAccess;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.MenuPopupWindow;

import java.lang.reflect.Method;

/**
 * Passes hover enter and exit events from its list views on to delegate, when one is set.
 */
public final class PopupMenuWrapper extends ListPopupWindowAccess implements MenuItemHoverListener {
    /**
     * Stays null on API levels above P, or when the lookup throws NoSuchMethodException, so any
     * caller must null-check it before invoking.
     */
    public static final Method setTouchModalMethod;
    /**
     * May be set or cleared at any time; while it is null, hover events are dropped.
     */
    public MenuItemHoverListener delegate;

    static {
        Method method = null;
        try {
            // The lookup runs only on Android P or lower; on newer versions the method is never
            // looked up.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            }
        } catch (NoSuchMethodException e) {
            // Left null when the platform does not have the method
        }
        setTouchModalMethod = method;
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menuBuilder, MenuItem menuItemHolder) {
        // Reads the field once into a local, so the null check and the call use the same listener
        // even if the field changes in between.
        MenuItemHoverListener classTypeToken = this.delegate;
        if (classTypeToken != null) {
            classTypeToken.onItemHoverEnter(menuBuilder, menuItemHolder);
        }
    }

    @Override
    public final MenuPopupWindow.MenuDropDownListView createMenuView(Context context, boolean z) {
        MenuPopupWindow.MenuDropDownListView listMenuView = new MenuPopupWindow.MenuDropDownListView(context, z);
        // Without this registration the list view's hover events would never reach the delegate.
        listMenuView.setHoverListener(this);
        return listMenuView;
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menuBuilder, MenuItem item) {
        MenuItemHoverListener classTypeToken = this.delegate;
        if (classTypeToken != null) {
            classTypeToken.onItemHoverExit(menuBuilder, item);
        }
    }

    /**
     * Passes all four arguments straight to the ListPopupWindowAccess constructor.
     */
    public PopupMenuWrapper(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
