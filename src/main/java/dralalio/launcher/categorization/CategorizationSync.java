package dralalio.launcher.categorization;

/** Keeps the apps' categories in step with the category database, a single of the categorization module (ScopeKey 6). */
public final class CategorizationSync {
}
