package app.core;

/** The extensions known while a message is parsed. */
public class ExtensionRegistryLite {
}
