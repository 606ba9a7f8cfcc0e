/*
 * Single-method interface whose get() returns an Object that each implementation supplies.
 */
package app.core;

public interface LazyValue2 {
   Object get();
}
