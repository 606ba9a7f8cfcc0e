package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores an app's rendered icon (PNG bytes) in its App row; index is the block's slot in the compiled code. */
public final class IconBlobWriter implements Function1 {
    public final byte[] icon;
    public final int appId;
    public final int index;

    public IconBlobWriter(byte[] icon, int appId, int index) {
        this.icon = icon;
        this.appId = appId;
        this.index = index;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("UPDATE App SET icon = ? WHERE id = ?");
        try {
            statement.bindBlob(1, icon);
            statement.bindLong(2, appId);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
