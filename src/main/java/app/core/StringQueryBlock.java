package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A query of the database with one text argument; the variant picks it: 0 the internal id under
 * which a package's use sessions are stored (0 when it has none yet), 1 whether any custom icon
 * came from the icon pack (1 or 0), 2 deletes the custom icons that came from the icon pack.
 */
public final class StringQueryBlock implements Function1 {
    public final String argument;
    public final int variant;

    public StringQueryBlock(String argument, int variant) {
        this.argument = argument;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object connection) {
        String sql;
        switch (variant) {
            case 0:
                sql = "SELECT internal_id FROM AppUseId WHERE package_name = ?";
                break;
            case 1:
                sql = "SELECT EXISTS(SELECT 1 FROM CustomIcon WHERE source_ippn = ?)";
                break;
            default:
                sql = "DELETE FROM CustomIcon WHERE source_ippn = ?";
                break;
        }
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            statement.bindText(1, argument);
            if (variant == 2) {
                statement.step();
                return Unit.INSTANCE;
            }
            long value = statement.step() ? statement.getLong(0) : 0L;
            return variant == 0 ? (Object) Long.valueOf(value) : (Object) Integer.valueOf((int) value);
        } finally {
            statement.close();
        }
    }
}
