/*
 * Abstract base for event sources that adds no members beyond implementing EventSource.
 */
package app.core;

public abstract class AbstractEventSource extends Object implements EventSource {
}
