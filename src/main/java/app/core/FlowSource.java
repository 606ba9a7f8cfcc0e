package app.core;

/** A cold stream of values as the app's code names it: kotlinx.coroutines' Flow. */
public interface FlowSource extends kotlinx.coroutines.flow.Flow<Object> {
}
