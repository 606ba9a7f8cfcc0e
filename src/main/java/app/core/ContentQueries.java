package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

/** Content provider queries that hand each row to a reader. */
public final class ContentQueries {
    private ContentQueries() {
    }

    /** Queries uri for projection (rows matching selection, all when null) and gives each row's cursor to reader. */
    public static void queryEach(ContentResolver resolver, Uri uri, String[] projection, String selection, Function1 reader) {
        Cursor cursor = resolver.query(uri, projection, selection, null, null);
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                reader.invoke(cursor);
            }
        } finally {
            cursor.close();
        }
    }
}
