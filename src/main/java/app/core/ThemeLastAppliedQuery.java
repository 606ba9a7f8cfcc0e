/*
 * Finds the latest applied_on time in ThemeLogRecord for each given theme id and runs the SQL as a
 * suspending database call.
 */
package app.core;

import java.util.List;

public final class ThemeLastAppliedQuery {

    public static final ThemeLastAppliedQueryCompanion Companion = new ThemeLastAppliedQueryCompanion();

    public final BaseDatabase database;
    public final DaoConverters converters;

    public ThemeLastAppliedQuery(BaseDatabase database) {
        this.database = database;
        this.converters = new DaoConverters(17);
    }

    public final Object queryLastApplied(List themeIds, Continuation2 continuation) {
        StringBuilder builder = LogMessages.newBuilder("\n        SELECT theme_id, MAX(applied_on) AS last_applied_on\n        FROM ThemeLogRecord\n        WHERE theme_id IN (");
        // One placeholder is added per id, so the statement text changes with the list size; the
        // ids go to QueryBlock along with the SQL.
        SqlPlaceholders.appendPlaceholders(themeIds.size(), builder);
        String sql = QueryText.reindent(builder.append(")").append("\n")
                .append("        GROUP BY theme_id"), "\n", "        ");
        QueryBlock block = new QueryBlock(sql, themeIds, 1);
        return DbUtil.performSuspending(continuation, this.database, true, false, block);
    }
}
