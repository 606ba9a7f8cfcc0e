package app.core;

/** A type that IndexedInjector adds to a definition's bound types; no file shows a member or an implementation. */
public interface PrimaryEntry {
}
