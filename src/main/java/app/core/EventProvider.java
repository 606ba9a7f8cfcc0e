package app.core;

/**
 * A format template: the combined form of a format structure's element templates.
 */
public interface EventProvider {
}
