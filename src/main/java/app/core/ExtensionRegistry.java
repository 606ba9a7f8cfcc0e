package app.core;

/** The extensions known while a message is parsed; this build registers none. */
public final class ExtensionRegistry extends ExtensionRegistryLite {
}
