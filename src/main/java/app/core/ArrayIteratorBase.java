package app.core;

/** Marks a collection or iterator type that maps onto Kotlin's read-only collection types. */
public interface ArrayIteratorBase {
}
