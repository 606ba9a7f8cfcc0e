/*
 * Default and static helpers that each cast the ItemFilter to LauncherModel and forward to it, so
 * an implementor that is not a LauncherModel throws ClassCastException.
 */
package app.core;

public interface ItemFilter {
    /** The widget stack that new widgets join without stacking (WidgetCreator): the model's home stack. */
    default ValidatedSortedSpan getActiveStack() {
        return ((LauncherModel) this).apps;
    }

    static Object fetchCounts(ItemFilter itemFilter, long appWidgetId, Integer tagId, Integer localId, ResolvableSource continuation, int i) {
        // bits in i mark arguments left at their default
        if ((i & 2) != 0) {
            tagId = null;
        }
        if ((i & 4) != 0) {
            localId = null;
        }
        LauncherModel launcherModel = (LauncherModel) itemFilter;
        kotlinx.coroutines.CoroutineDispatcher defaultElement = kotlinx.coroutines.Dispatchers.getDefault();
        // Counting runs in background mode through FetchCountsTask, and the result reaches the
        // caller through continuation.
        return CoroutineBuilders.runWithContext(ExecutionMode.BACKGROUND,
                new FetchCountsTask(tagId, localId, launcherModel, appWidgetId, null), continuation);
    }

    static boolean matches(ItemFilter itemFilter, AppEntry baseIconItem) {
        return ((LauncherModel) itemFilter).getUpdateAppsProgressMax(baseIconItem, null);
    }

    static LoadedItem resolve(ItemFilter itemFilter, AppEntry baseIconItem) {
        return ((LauncherModel) itemFilter).doCleanItemCache(baseIconItem, false);
    }
}
