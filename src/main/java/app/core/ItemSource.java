package app.core;

import java.util.Iterator;

/**
 * A source of items. As a sequence (ChainedIterable) it gives them in order through iterator; a
 * source that is no sequence (ActivityListModel) has no iterator to give. As an animation
 * (ActivityListModel's decay, Compose's Animation) it gives its converter (getOwner), its end value
 * (getItemList), its length in nanoseconds (getTotalSpan) and its value and velocity track at a play
 * time; a source that is no animation has none of them.
 */
public interface ItemSource {
    default Iterator iterator() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a sequence");
    }

    /** Whether the animation never ends. */
    default boolean isEmpty() {
        throw new UnsupportedOperationException(getClass().getName() + " is not an animation");
    }

    default Object getItemList() {
        throw new UnsupportedOperationException(getClass().getName() + " is not an animation");
    }

    default BufferHolder2 getOwner() {
        throw new UnsupportedOperationException(getClass().getName() + " is not an animation");
    }

    default FloatTrack getTrackAt(long time) {
        throw new UnsupportedOperationException(getClass().getName() + " is not an animation");
    }

    default long getTotalSpan() {
        throw new UnsupportedOperationException(getClass().getName() + " is not an animation");
    }

    default Object getValueAt(long time) {
        throw new UnsupportedOperationException(getClass().getName() + " is not an animation");
    }

    /** Whether the animation has ended at that play time (nanoseconds). */
    default boolean isFinishedAt(long time) {
        return time >= getTotalSpan();
    }
}
