/*
 * Runs ItemListWriter against an in-memory Room database and reads the Feed table back to check
 * what each write leaves. Each write names a list by two numbers (6/3 or 5/3 here) and gives the
 * list's items, and rows() turns every Feed row into one string so the whole table can be compared
 * at once. The test writes list 6/3, then list 5/3, then rewrites 5/3 with fewer items, so the
 * final table shows both the replacement and that the other list is untouched.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.sqlite.SQLiteStatement;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saving one of the launcher's item lists: its Feed rows become the list's items, in order. */
@RunWith(RobolectricTestRunner.class)
public class ItemListWriterTest {

    /** A database with the app's Feed table, as Room opens it. */
    public abstract static class Db extends BaseDatabase {
    }

    private static List<String> rows(Db db) {
        return DbUtil.performBlocking(db, true, false, connection -> {
            // Sorting by the whole key fixes the row order, so the expected list can be compared
            // element by element.
            SQLiteStatement s = connection.prepare("SELECT id, type, item_id, item_type, item_index FROM Feed ORDER BY id, type, item_index");
            try {
                List<String> out = new ArrayList<>();
                while (s.step()) {
                    // Each row reads as id/type:item_id,item_type@item_index; for example, item 12
                    // with item type 0 at index 0 of list 5/3 gives 5/3:12,0@0.
                    out.add(s.getLong(0) + "/" + s.getLong(1) + ":" + s.getLong(2) + "," + s.getLong(3) + "@" + s.getLong(4));
                }
                return out;
            } finally {
                s.close();
            }
        });
    }

    @Test
    public void replacesTheListsRowsInOrderAndLeavesOtherLists() {
        // Room refuses queries on the main thread unless they are allowed, and every call here
        // runs blocking on the test thread.
        Db db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), Db.class)
                .allowMainThreadQueries().build();
        ShortcutResolver store = new ShortcutResolver(db);
        DbUtil.performBlocking(store.uri, false, true, new ItemListWriter(store, 6, 3,
                Arrays.asList(new ComponentFolder(40, 0))));
        DbUtil.performBlocking(store.uri, false, true, new ItemListWriter(store, 5, 3,
                Arrays.asList(new ComponentFolder(10, 0), new ComponentFolder(11, 2), new ComponentFolder(12, 0))));
        DbUtil.performBlocking(store.uri, false, true, new ItemListWriter(store, 5, 3,
                Arrays.asList(new ComponentFolder(12, 0), new ComponentFolder(11, 2))));
        // The rewrite of 5/3 drops item 10 and numbers from 0 in the given order, so 12 moves to
        // index 0 and 11 to index 1; list 6/3 keeps its single row.
        assertEquals(Arrays.asList("5/3:12,0@0", "5/3:11,2@1", "6/3:40,0@0"), rows(db));
        db.close();
    }
}
