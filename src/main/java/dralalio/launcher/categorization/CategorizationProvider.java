package dralalio.launcher.categorization;

/** What gives the apps' categories; the categorization module binds its manager under this type too (WidgetActionHandler2 22). */
public interface CategorizationProvider {
}
