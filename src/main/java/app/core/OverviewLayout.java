/*
 * Bundles four references that are handed in once through the constructor and exposed as final
 * public fields; it has no behaviour of its own.
 */
package app.core;

import android.content.Context;

/** The overview layout's dependencies, as the DI container builds them (DependencyFactory 18). */
public final class OverviewLayout {
    public final DataSource dataSource;
    public final ActionDispatcher4 actionDispatcher4;
    public final Context context;
    public final ShortcutLoader databaseHolder;

    /**
     * Stores each argument as given, with no null checks, so a null reaches whoever reads that
     * field.
     */
    public OverviewLayout(DataSource dataSource, ActionDispatcher4 actionDispatcher4, Context context, ShortcutLoader databaseHolder) {
        this.dataSource = dataSource;
        this.actionDispatcher4 = actionDispatcher4;
        this.context = context;
        this.databaseHolder = databaseHolder;
    }
}
