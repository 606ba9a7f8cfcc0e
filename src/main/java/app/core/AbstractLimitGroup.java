/*
 * Abstract base exposing a shared DEFAULT_LIMIT holder built from 25.
 */
package app.core;

public abstract class AbstractLimitGroup implements GroupSource, MarkerInterface {
   public static final ResourceHolder2 DEFAULT_LIMIT = new ResourceHolder2(25);
}
