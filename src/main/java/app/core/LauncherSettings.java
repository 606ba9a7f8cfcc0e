package app.core;

/** The launcher's stored settings, as the database hands them out; the app entries read them (ResolverFactory). */
public abstract class LauncherSettings implements ResolverFactory {
}
