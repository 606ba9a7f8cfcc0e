package app.core;

/** The companion of TermsMigrationController; it carries no members of its own. */
public final class TermsMigrationCompanion {
}
