package app.core;

/** Computes an animated value at a fraction of the animation, or the value a node hands on to its parent. */
public interface Evaluator {
    Object evaluate(Object value);
}
