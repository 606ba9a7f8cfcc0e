package app.core;

import androidx.constraintlayout.core.motion.utils.Easing;

/** Named easing curves that an integer attribute value indexes. */
public final class ResourceArrays {
    public static final String[] labels = Easing.NAMED_EASING;

    private ResourceArrays() {
    }
}
