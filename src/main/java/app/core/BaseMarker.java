package app.core;

/**
 * Abstract and memberless, so it carries no state or behaviour.
 */
public abstract class BaseMarker {
}
