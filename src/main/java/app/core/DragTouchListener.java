/*
 * Routes the touch events of a drag gesture into a MessageAdapter, which holds all drag state: the
 * active pointer, down point, velocity tracker and pressed item. Every event is first forwarded to
 * adapter.view. onDragTouch handles the intercept stage: on ACTION_DOWN it resets tracking and, if
 * nothing is pressed, picks up the floating overlay whose view was touched. Its return value says
 * whether an item is pressed. onTouch then handles the following events, moving the pressed item
 * on ACTION_MOVE and clearing it on up or cancel.
 */
package app.core;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;

public final class DragTouchListener implements DragTouchCallback {

    /**
     * All drag state lives here; this listener keeps none of its own.
     */
    public final MessageAdapter state;

    public DragTouchListener(MessageAdapter state) {
        this.state = state;
    }

    @Override
    public final void onTouch(MotionEvent event) {
        final MessageAdapter adapter = state;
        // On each move this task is removed from the host view's queue and then run at once.
        Runnable longPressRunnable = adapter.reopenTask;
        adapter.view.onTouchEvent(event);
        VelocityTracker vt = adapter.velocityTracker;
        if (vt != null) vt.addMovement(event);
        // With no active pointer (-1) the event is only forwarded and recorded.
        if (adapter.activePointerId == -1) return;
        int action = event.getActionMasked();
        // findPointerIndex returns -1 once the tracked pointer is gone from the event, which skips
        // handleMove and the move branch.
        int pointerIndex = event.findPointerIndex(adapter.activePointerId);
        if (pointerIndex >= 0) adapter.handleMove(action, pointerIndex, event);
        BaseViewHolder pressed = adapter.pressedItem;
        if (pressed == null) return;
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP:
                int actionIndex = event.getActionIndex();
                if (event.getPointerId(actionIndex) == adapter.activePointerId) {
                    // When the active pointer lifts, tracking moves to another of the first two
                    // pointers: if index 0 lifts, the pointer at index 1 takes over; if any other
                    // index lifts, the pointer at index 0 does.
                    adapter.activePointerId = event.getPointerId(actionIndex == 0 ? 1 : 0);
                    adapter.dispatchDrag(adapter.dragSource, actionIndex, event);
                }
                return;
            case MotionEvent.ACTION_MOVE:
                if (pointerIndex >= 0) {
                    adapter.dispatchDrag(adapter.dragSource, pointerIndex, event);
                    // Each move starts the drag for the pressed holder, runs the reopen task
                    // immediately instead of leaving it queued, and then redraws the host.
                    adapter.beginDrag(pressed);
                    adapter.hostView.removeCallbacks(longPressRunnable);
                    longPressRunnable.run();
                    adapter.hostView.invalidate();
                }
                return;
            case MotionEvent.ACTION_CANCEL:
                // Cancel also clears the velocity history, then falls through to the reset shared
                // with ACTION_UP.
                VelocityTracker velocityTracker1 = adapter.velocityTracker;
                if (velocityTracker1 != null) {
                    velocityTracker1.clear();
                }
                // fall through
            case MotionEvent.ACTION_UP:
                adapter.setPressedItem(null, 0);
                adapter.activePointerId = -1;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onInterceptStateChanged(boolean intercepting) {
        // Only a true value clears the pressed item; false leaves the state as it is.
        if (!intercepting) return;
        state.setPressedItem(null, 0);
    }

    @Override
    public final boolean onDragTouch(MotionEvent event) {
        final MessageAdapter adapter = state;
        adapter.view.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            adapter.activePointerId = event.getPointerId(0);
            adapter.downX = event.getX();
            adapter.downY = event.getY();
            VelocityTracker vt = adapter.velocityTracker;
            // A tracker left from an earlier gesture is recycled before a fresh one is obtained.
            if (vt != null) vt.recycle();
            adapter.velocityTracker = VelocityTracker.obtain();
            if (adapter.pressedItem == null && !adapter.dragItems.isEmpty()) {
                View v = adapter.findTouchedView(event);
                DragOverlay match = null;
                ArrayList<DragOverlay> items = adapter.dragItems;
                // Scanning from the end means the most recently added overlay wins when several
                // share the touched view.
                for (int i = items.size() - 1; i >= 0; --i) {
                    DragOverlay d = items.get(i);
                    if (d.holder.itemView != v) continue;
                    match = d;
                    break;
                }
                if (match != null) {
                    BaseViewHolder holder = match.holder;
                    // Moves the down point by the overlay's offset; a touch at x = 300 on an
                    // overlay offset by 40 records downX = 260.
                    adapter.downX -= match.offsetX;
                    adapter.downY -= match.offsetY;
                    adapter.releaseItem(holder, true);
                    // If the view was marked as removed, it is unmarked and the removal listener
                    // is told about the holder.
                    if (adapter.removedIds.remove(holder.itemView)) {
                        adapter.removalListener.onItemRemoved(holder);
                    }
                    adapter.setPressedItem(holder, match.pressMode);
                    adapter.dispatchDrag(adapter.dragSource, 0, event);
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            adapter.activePointerId = -1;
            adapter.setPressedItem(null, 0);
        } else {
            int pid = adapter.activePointerId;
            if (pid != -1) {
                int idx = event.findPointerIndex(pid);
                if (idx >= 0) adapter.handleMove(action, idx, event);
            }
        }
        VelocityTracker vt = adapter.velocityTracker;
        if (vt != null) vt.addMovement(event);
        // A true result tells the caller that a pressed item now owns the gesture.
        return adapter.pressedItem != null;
    }
}
