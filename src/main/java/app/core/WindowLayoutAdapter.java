/*
 * Concrete subclass that only passes the window layout component and the task wrapper on to
 * BaseLayoutAdapter.
 */
package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;

public class WindowLayoutAdapter extends BaseLayoutAdapter {
    public WindowLayoutAdapter(WindowLayoutComponent windowLayoutComponent, TaskWrapper taskWrapper) {
        super(windowLayoutComponent, taskWrapper);
    }
}
