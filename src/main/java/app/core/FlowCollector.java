package app.core;

/**
 * The collector that a Scope's collect hands each value to: kotlinx.coroutines' FlowCollector under
 * the name the Java side uses, so that the two sides meet.
 */
public interface FlowCollector<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
}
