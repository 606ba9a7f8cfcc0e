package app.core;

import java.util.ArrayDeque;

/** The most recent movements of a drag, oldest first; older ones drop out. */
public final class MotionHistory {
    public static final int CAPACITY = 20;
    public final ArrayDeque<MotionSample> samples = new ArrayDeque<>(CAPACITY);

    public final void add(MotionSample sample) {
        if (samples.size() == CAPACITY) {
            samples.removeFirst();
        }
        samples.addLast(sample);
    }
}
