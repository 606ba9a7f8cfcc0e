package app.core;

/** The location lookup that a suspended findLocation call keeps in its frame (FindLocationContinuation.savedQuery). */
public final class LocationQuery {
}
