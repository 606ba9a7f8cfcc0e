package app.core;

/** A receiver that hands out the source of its items (LambdaContinuation passes it on to its block). */
public interface ItemSource2 {
    Object source();
}
