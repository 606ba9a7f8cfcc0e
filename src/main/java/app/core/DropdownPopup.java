package app.core;

import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * The popup list under a dropdown text field.
 */
public class DropdownPopup {
    public PopupWindow window;
    public ListView list;

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
