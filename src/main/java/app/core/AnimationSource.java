package app.core;

import android.widget.TextView;

/**
 * Haptic feedback for animated views, handed out by the container (HapticFeedbackHelper is bound
 * under this type). Callers cast it to HapticFeedbackHelper for the haptic they perform.
 */
public interface AnimationSource {

    /**
     * The haptic of a text view that changes (the weather header's text), long for one that the user may
     * tap; true when one played. HapticFeedbackHelper plays it; a source without haptics plays none.
     */
    default boolean performTextViewHaptic(TextView view, boolean isLong) {
        return false;
    }
}
