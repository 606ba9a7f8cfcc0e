package app.core;

/** Marks a Java collection type that Kotlin maps to its own collection interfaces (Kotlin's KMappedMarker). */
public interface KmappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
