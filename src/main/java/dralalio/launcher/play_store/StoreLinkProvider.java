package dralalio.launcher.play_store;

/** A key of the root DI module (ModuleRegistry binds it, ManagerDefinitions 28 builds it); no file reads a member of it. */
public final class StoreLinkProvider {
}
