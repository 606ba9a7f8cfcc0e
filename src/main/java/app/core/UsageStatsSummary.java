package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.Calendar;

/**
 * The year's usage summary that the new-year card tells (NewYearTipProvider): how often the apps were opened this
 * year, the launches (Oc rows) that the launcher's database holds since the first of January.
 */
public final class UsageStatsSummary {
    private UsageStatsSummary() {
    }

    public static int getCount() {
        Calendar start = Calendar.getInstance();
        start.set(start.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        long since = start.getTimeInMillis();
        Object database = ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver)
                .resolve(ClassLookup.lookupKey(Database.class), null, null);
        return DbUtil.performBlocking(database, true, false, connection -> {
            BoundStatement statement = ((DatabaseAccess) connection).prepare("SELECT COUNT(*) FROM Oc WHERE date >= ?");
            try {
                statement.bindLong(1, since);
                statement.step();
                return (int) statement.getLong(0);
            } finally {
                statement.close();
            }
        });
    }
}
