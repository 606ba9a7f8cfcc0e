/*
 * Item-click handler shared by two dropdown owners and chosen by mode: mode 0 treats the target as
 * a SpinnerPopup, and any other mode treats it as a DropdownText. In both cases the click is
 * passed on to a listener, and the popup is dismissed afterward.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int mode;

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long j) {
        switch (mode) {
            case 0:
                SpinnerPopup dropdownPopup = (SpinnerPopup) target;
                AdapterView listView = dropdownPopup.list;
                listView.setSelection(position);
                // performItemClick runs only when the list has its own listener, but setSelection
                // above still updates the row either way.
                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, position, dropdownPopup.adapter.getItemId(position));
                }
                // Dismissal comes after forwarding, so the listener still sees the list in its
                // open state.
                dropdownPopup.dismiss();
                break;
            default:
                DropdownText overtypingListPopup = (DropdownText) target;
                DropdownPopup popup = overtypingListPopup.popup;
                // A negative position means no adapter row was clicked, so the text comes from the
                // popup's selected item, or null when the window is hidden.
                overtypingListPopup.setText(DropdownText.convertSelection(overtypingListPopup, position < 0 ? !popup.window.isShowing() ? null : popup.list.getSelectedItem() : overtypingListPopup.getAdapter().getItem(position)), false);
                AdapterView.OnItemClickListener onItemClickListener = overtypingListPopup.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // With no view or row, the view, position and id are taken from the popup's
                    // current selection, falling back to null, -1 and Long.MIN_VALUE when it is
                    // not showing.
                    if (view == null || position < 0) {
                        view = !popup.window.isShowing() ? null : popup.list.getSelectedView();
                        position = !popup.window.isShowing() ? -1 : popup.list.getSelectedItemPosition();
                        j = !popup.window.isShowing() ? Long.MIN_VALUE : popup.list.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(popup.list, view, position, j);
                }
                popup.dismiss();
        }
    }

    public DropdownItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
