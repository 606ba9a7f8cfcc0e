/*
 * Content frame that gives its KeyEventHandler first claim on key events and closes the handler's
 * menu when a touch starts outside the frame.
 */
package app.core;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class KeyAwareContentFrame extends ContentFrameLayout {
    public final KeyEventHandler keyEventHandler;

    public KeyAwareContentFrame(KeyEventHandler keyEventHandler, ThemedContext context) {
        super(context);
        this.keyEventHandler = keyEventHandler;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The handler runs first; only an event it does not handle reaches the normal view
        // dispatch.
        return this.keyEventHandler.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A 5-pixel margin around the bounds still counts as inside: with width 200, a press
            // at x 205 passes through, while x 206 closes the menu and is consumed.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                KeyEventHandler keyEventHandler = this.keyEventHandler;
                keyEventHandler.closeMenu(keyEventHandler.getMenuItem(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public final void setBackgroundResource(int i) {
        setBackgroundDrawable(CalendarUtils.getDrawable(getContext(), i));
    }
}
