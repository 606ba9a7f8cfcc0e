/*
 * Single-method interface mapping a Continuation to an Object result.
 */
package app.core;

public interface Transformer3 {
   Object apply(Continuation continuation);
}
