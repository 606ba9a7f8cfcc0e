package app.core;

/** A computation without arguments: compute() runs it and returns its result. */
public interface Computation {
    Object compute();
}
