package app.core;

/**
 * A float animation over time (in nanoseconds): its value and velocity at a time, from start to end with a
 * starting velocity, and how long it runs. ListItem (a list tile) is another thing under a shared name.
 */
public interface FloatAnimationSpec {

    float getValue(long time, float start, float end, float velocity);

    float getVelocity(long time, float start, float end, float velocity);

    long getTotalDuration(float start, float end, float velocity);
}
