package dralalio.launcher.categorization;

/** The categorization's manager, a single of the categorization module (WidgetActionHandler2 21, ScopeKey 3). */
public final class CategorizationManager implements CategorizationProvider {
}
