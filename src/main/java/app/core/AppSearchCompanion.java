package app.core;

/**
 * The type of AppSearchController.Companion.
 */
public final class AppSearchCompanion {
}
