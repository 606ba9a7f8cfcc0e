/*
 * Touch listener whose behaviour is chosen by type. Type 0 feeds events to a GestureDetector and
 * consults a FullScreenVideoFragment, while any other type fires a drag haptic on press. The two
 * Object fields are cast to the types each branch expects.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object v;
    public final Object target;

    /**
     * v and target must match type: a GestureDetector and a FullScreenVideoFragment for 0,
     * otherwise an AnimationSource that is also a HapticFeedbackHelper, plus a View. A mismatch
     * throws ClassCastException on the first touch.
     */
    public ViewTouchListener(int type, Object v, Object target) {
        this.type = type;
        this.v = v;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.type) {
            case 0:
                // this.v is the stored object; the touched view parameter v shadows its name and
                // is not used here.
                GestureDetector gestureDetector = (GestureDetector)this.v;
                FullScreenVideoFragment fragment = (FullScreenVideoFragment)this.target;
                // Moves are consumed while the sections are collapsed, even
                // if the detector ignores them.
                return gestureDetector.onTouchEvent(event) || (!fragment.sectionsExpanded && event.getAction() == MotionEvent.ACTION_MOVE);

            default:
                AnimationSource source = (AnimationSource)this.v;
                View view = (View)this.target;
                // Haptics fire on press, and returning false lets the
                // event reach the view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    HapticFeedbackHelper hapticFeedbackHelper = (HapticFeedbackHelper)source;
                    hapticFeedbackHelper.performDragHaptic(view, false);
                }
                return false;
        }
    }
}
