/*
 * Abstract subclass of DelayHelper that adds no members of its own.
 */
package app.core;

public abstract class DelayBase extends DelayHelper {
}
