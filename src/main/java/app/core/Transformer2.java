/*
 * Single-method interface that maps a DrawableContinuation to an Object result.
 */
package app.core;

public interface Transformer2 {
    Object apply(final DrawableContinuation s);
}
