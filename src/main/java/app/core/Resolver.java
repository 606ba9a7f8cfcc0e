package app.core;

/**
 * Supplies one value on request; IndexedResolver and FocusedNodeResolver each decide by their index what it is.
 */
public interface Resolver {
  Object resolve();
}
