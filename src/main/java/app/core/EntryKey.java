package app.core;

/** The key of an entry in an entry registry (ConfigHolder, kind 16, looks entries up by it). */
public interface EntryKey {
}
