package app.core;

/** The DI container's type of the first-start migration's state (MigrationHolder). */
public interface MigrationSource {
}
