package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** The window layout registry bound to a window component and the task wrapper that subscribes to it. */
public class BaseLayoutAdapter extends WindowLayoutRegistry {
    public BaseLayoutAdapter(WindowLayoutComponent component, TaskWrapper wrapper) {
        super(component, wrapper);
    }
}
