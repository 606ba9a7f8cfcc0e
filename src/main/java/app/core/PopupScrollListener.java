/*
 * Reacts when the user starts dragging the popup's list by running the owner's pending resize task
 * right away. Scroll positions are ignored.
 */
package app.core;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopup owner;

    public PopupScrollListener(ListPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int i) {
        PopupResizeTask resizeTask = this.owner.popupRunnable;
        PopupWindow popupWindow = this.owner.popupWindow;

        // 1 is SCROLL_STATE_TOUCH_SCROLL. Mode 2 is INPUT_METHOD_NOT_NEEDED, which skips the
        // resize.
        if (i == 1) {
            if (popupWindow.getInputMethodMode() == 2) return;
            if (popupWindow.getContentView() != null) {
                // The pending post is removed before running the task, so it runs now and not a
                // second time later.
                this.owner.scrollHandler.removeCallbacks(resizeTask);
                resizeTask.run();
            }
        }
    }
}
