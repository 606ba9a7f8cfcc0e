package app.core;

/** The metadata of a pack that IconPackData keeps. No caller in the build reads a member of it yet. */
public interface PackMetadata {
}
