/*
 * Declares a single method that returns an untyped Object on request.
 */
package app.core;

public interface Supplier {
  Object get();
}
