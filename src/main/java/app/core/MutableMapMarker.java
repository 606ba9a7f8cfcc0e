package app.core;

/** Marks a map type that maps onto Kotlin's MutableMap (beside ArrayIteratorBase, which marks the read-only ones). */
public interface MutableMapMarker {
}
