package app.core;

import android.view.View;

/** The drag haptic of the app's haptics (HapticFeedbackHelper), as the plan sheets' buttons call it. */
public interface HapticHelper {
    boolean performDragHaptic(View view, boolean isHovered);
}
