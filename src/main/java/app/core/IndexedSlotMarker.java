package app.core;

/** The marker that AbstractIndexedSlot implements; no file names a member of it. */
public interface IndexedSlotMarker {
}
