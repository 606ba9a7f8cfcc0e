/*
 * Runs one SQL statement against a DatabaseAccess, binding each collected argument as an int. The
 * statement text, a kind code and the argument list are fixed at construction, and apply then
 * takes the database as its input. The statement is prepared, bound, executed and closed, and
 * Unit.RESULT is returned. Any failure propagates to the caller unchanged.
 */
package app.core;

import java.util.ArrayList;

public final class ArgsBinder implements ActionHandler {
    public final int kind;

    public final ArrayList args;

    public final String sql;

    public ArgsBinder(int kind, String sql, ArrayList args) {
        this.kind = kind;
        this.sql = sql;
        this.args = args;
    }

    /**
     * Each kind code, including any value other than 0 or 1, takes the same steps, so the code
     * does not change what runs.
     */
    @Override
    public Object apply(final Object obj) {
        try {

            int kind = this.kind;
            Unit result = Unit.RESULT;
            DatabaseAccess database = (DatabaseAccess) obj;
            int column = 0;
            // Bind positions start at 1, as in JDBC and SQLite. For args [7, 9], 7 is bound at 1
            // and 9 at 2.
            int index = 1;
            ArrayList list = args;

            switch (kind) {
                case 0:
                    Object element = sql;
                    BoundStatement boundStatement = database.prepare((String) element);

                    try {
                        for (Object value : list) {
                            column = index + 1;
                            // Each argument must be a non-null Number. Longs are cut to int, so
                            // values outside the int range do not bind as given.
                            boundStatement.bindInt(index, ((Number) value).intValue());
                            index = column;
                        }

                        boundStatement.execute();
                    } finally {
                        // Closing in finally releases the statement even when a bind or execute
                        // throws.
                        boundStatement.close();
                    }
                    return result;
                case 1:
                    Object statement1 = sql;
                    BoundStatement statement = database.prepare((String) statement1);

                    try {
                        for (Object value : list) {
                            column = index + 1;
                            statement.bindInt(index, ((Number) value).intValue());
                            index = column;
                        }

                        statement.execute();
                    } finally {
                        statement.close();
                    }
                    return result;
                default:
                    Object statement2 = sql;
                    BoundStatement cursor = database.prepare((String) statement2);

                    try {
                        for (Object value : list) {
                            column = index + 1;
                            cursor.bindInt(index, ((Number) value).intValue());
                            index = column;
                        }

                        cursor.execute();
                    } finally {
                        cursor.close();
                    }
                    return result;
            }

        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this outer throw only satisfies the compiler. Checked
            // exceptions leave unwrapped, although apply declares none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
