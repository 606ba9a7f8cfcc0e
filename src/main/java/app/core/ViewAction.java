package app.core;

import android.view.View;

/**
 * ProxyHolder's own roles beside the interfaces it shares: an animation over float tracks (MessageGroupResult's
 * frame, velocity, duration and end velocity for a play time in nanoseconds), the swipe dismissal of a view
 * (Material's SwipeDismissBehavior), and a report handed to its sink.
 */
public interface ViewAction {
    void ensureTarget();

    FloatTrack computeFrame(long playTimeNanos, FloatTrack initial, FloatTrack target, FloatTrack velocity);

    FloatTrack computeSecondary(long playTimeNanos, FloatTrack initial, FloatTrack target, FloatTrack velocity);

    long computeDuration(FloatTrack initial, FloatTrack target, FloatTrack velocity);

    FloatTrack computeOffset(FloatTrack initial, FloatTrack target, FloatTrack velocity);

    boolean dismissView(View view);

    void report(ReportMessage message);
}
