/*
 * One-method interface: apply tests an object and returns a boolean.
 */
package app.core;

public interface Predicate {
    boolean apply(Object obj);
}
