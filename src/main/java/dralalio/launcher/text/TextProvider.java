package dralalio.launcher.text;

/** A key of the root DI module (ModuleRegistry binds it, BindingFactory 24 builds it); no file reads a member of it. */
public final class TextProvider {
}
