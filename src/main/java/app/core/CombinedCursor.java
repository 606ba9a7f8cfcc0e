/*
 * Joins RawCursor and SampleMixer into one type and declares no members of its own.
 */
package app.core;

public interface CombinedCursor extends RawCursor, SampleMixer {
}
