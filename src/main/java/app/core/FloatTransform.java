package app.core;

/**
 * Maps one float to another, such as an easing curve over animation progress.
 */
public interface FloatTransform {
    float transform(float value);
}
