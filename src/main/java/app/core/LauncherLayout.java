package app.core;

/** A type that IndexedResolver looks up in the container; no file shows a member or an implementation. */
public interface LauncherLayout {
}
