package app.core;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * A list shown in a popup window, with the task that resizes it and the handler that runs it.
 */
public class ListPopup {
    public PopupWindow popupWindow;
    public PopupResizeTask popupRunnable;
    public Handler scrollHandler;
}
