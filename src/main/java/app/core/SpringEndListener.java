package app.core;

/** Told when a FloatSpringAnimation comes to rest or is cancelled, with its velocity then (TiltController). */
public interface SpringEndListener {
    void onSpringEnd(FloatSpringAnimation animation, boolean canceled, float velocity);
}
