package app.core;

/** Where chosen onboarding variants are kept (StorageImpl keeps them in the preferences). */
public abstract class Storage {
}
