package dralalio.launcher.theming;

/** A key of the root DI module (ModuleRegistry binds it, ManagerDefinitions 7 builds it); no file reads a member of it. */
public final class ThemeProvider {
}
