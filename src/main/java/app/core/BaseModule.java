package app.core;

/** A type that a definition of the DI container is also bound to (SupportDialogBinder adds it to a binding's types); it has no members. */
public interface BaseModule {
}
