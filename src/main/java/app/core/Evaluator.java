package app.core;

/** Computes an animated value at a fraction of the animation. */
public interface Evaluator {
}
