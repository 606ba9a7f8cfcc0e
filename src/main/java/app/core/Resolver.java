package app.core;

/**
 * Maps a Subscriber location to the Scope it belongs to.
 */
public interface Resolver {
  Scope resolve(Subscriber location);
}
