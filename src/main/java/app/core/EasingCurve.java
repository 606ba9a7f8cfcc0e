package app.core;

/**
 * An easing curve: maps the share of time that has passed (0..1) to the share of the change.
 */
public interface EasingCurve {
    float apply(float fraction);
}
