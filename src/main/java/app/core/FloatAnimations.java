package app.core;

/**
 * The animation of each dimension of an animated value (Compose's Animations inside a vectorized
 * spec): get gives the spec of dimension index.
 */
public interface FloatAnimations {
    Object get(int index);
}
