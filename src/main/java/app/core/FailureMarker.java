package app.core;

/** The value stored in a ValueBox in place of a result when the call failed. */
public final class FailureMarker {
}
