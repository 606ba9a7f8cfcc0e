package app.core;

import android.database.Cursor;

import java.io.ByteArrayInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Reads a contact's photo row: its bytes (column 0) become a stream in target.value; a row without bytes leaves it. */
public final class PhotoRowReader implements Function1 {
    public final int index;
    public final SettingsState target;

    public PhotoRowReader(int index, SettingsState target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public Object invoke(Object row) {
        byte[] bytes = ((Cursor) row).getBlob(0);
        if (bytes != null) {
            target.value = new ByteArrayInputStream(bytes);
        }
        return Unit.INSTANCE;
    }
}
