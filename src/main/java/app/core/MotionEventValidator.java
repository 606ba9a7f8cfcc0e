/*
 * Checks that a MotionEvent pointer's raw screen coordinates are usable numbers, through one
 * shared instance.
 */
package app.core;

import android.view.MotionEvent;

public final class MotionEventValidator {
    public static final MotionEventValidator instance = new MotionEventValidator();

    // True when both raw coordinates of the pointer are finite
    public final boolean isPointerInBounds(MotionEvent ev, int pointerIndex) {
        float rawX = ev.getRawX(pointerIndex);
        float rawY = ev.getRawY(pointerIndex);
        
        // Float.isInfinite returns false for NaN, so each axis needs both tests; for example, rawX
        // = NaN passes the infinity test and fails only isNaN.
        boolean ret = !Float.isInfinite(rawX) && !Float.isNaN(rawX) && !Float.isInfinite(rawY) && !Float.isNaN(rawY);
        return ret;
    }
}
