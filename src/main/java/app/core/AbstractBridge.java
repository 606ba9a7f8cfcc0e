/*
 * Declares an abstract subclass of EventDecoder that adds no members of its own.
 */
package app.core;

public abstract class AbstractBridge extends EventDecoder {
}
