package app.core;

import android.view.KeyEvent;

/**
 * The window's menu handling behind KeyAwareContentFrame: it sees key events first, and closes the
 * open menu (panel 0) when a touch lands outside the frame.
 */
public interface KeyEventHandler {
    boolean handleKeyEvent(KeyEvent event);

    Object getMenuItem(int panel);

    void closeMenu(Object menuItem, boolean done);
}
