package app.core;

/** The bytes that a sink is handed to write (CachedResult.write). No caller in the build reads a member of it yet. */
public class Buffer {
}
