package app.core;

import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * The dropdown list of a spinner: the list shown in a popup window and the adapter behind it.
 */
public class SpinnerPopup {
    public PopupWindow window;
    public AdapterView list;
    public ListAdapter adapter;

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
