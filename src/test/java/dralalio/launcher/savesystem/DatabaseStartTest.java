package dralalio.launcher.savesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.sqlite.SQLiteConnection;

import app.core.AppIcon;
import app.core.AppInitializer;
import app.core.ComponentFolder;
import app.core.CustomIconRecord;
import app.core.DatabaseMigration2;
import app.core.DbUtil;
import app.core.DelegatingCursor;
import app.core.IconPackState;
import app.core.ItemStore;
import app.core.ItemStoreImpl;
import app.core.MessageBatcher;
import app.core.MessageTable;
import app.core.SqlDatabase;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.ui.HomeActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's database from the program's start: made on the first start, and what the item jobs store in it is there
 * again after the app is stopped and started anew on the same files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class DatabaseStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    /** Starts the home screen as the program does, and gives the container's definition of type. */
    public static <T> T start(Class<T> type) {
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return get(type);
    }

    public static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Stops the app and starts it again on the same files (a new process's start: the application's create). */
    public static <T> T restart(Class<T> type) throws Exception {
        AppStart.reset();
        AppInitializer.initialize(RuntimeEnvironment.getApplication());
        return start(type);
    }

    static long count(Database database, String sql, Object... args) {
        try (Cursor cursor = database.query(sql, args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    @Test
    public void theDatabaseKeepsWhatTheJobsStoreAcrossARestart() throws Exception {
        Database database = start(Database.class);
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getDatabasePath("launcher.db").exists());

        // An app's row with its flags (the hidden-apps toggle writes them through this change set), a widget's row
        // (the widget store) and a custom icon's record (the icon picker's insert).
        AppIcon app = new AppIcon(0, "org.example.notes", "org.example.notes.Main", 0, 1, 0, 0, 0, 0, 0, 0, null, null);
        app.label = "Notes";
        new IconPackState(database).saveIcon(app);
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("org.example.maps", "org.example.maps.Widget");
        provider.providerInfo = new ActivityInfo();
        provider.providerInfo.applicationInfo = new ApplicationInfo();
        ((ItemStoreImpl) get(ItemStore.class)).addWidget(provider, 7, false, "Maps");
        CustomIconRecord icon = new CustomIconRecord(0, new ComponentFolder(1, 0), "ic_mail", "org.example.pack", null,
                "org.example.pack", "org.example.pack", 0, 1L);
        DbUtil.performBlocking(database, false, true,
                (SQLiteConnection c) -> database.databaseHolder().executor.apply(c, icon));

        Database again = restart(Database.class);
        assertNotSame(database, again);
        assertEquals(1, count(again, "SELECT flags FROM App WHERE package_name = ?", "org.example.notes"));
        assertEquals(7, ((ItemStoreImpl) get(ItemStore.class)).getAllWidgets().get(0).appWidgetId);
        assertEquals(1, count(again, "SELECT COUNT(*) FROM CustomIcon WHERE icon_resource_name = ?", "ic_mail"));
    }

    @Test
    public void anOlderDatabaseIsMigratedOnStart() throws Exception {
        AppStart.reset();
        Context context = RuntimeEnvironment.getApplication();
        context.deleteDatabase("launcher.db");
        File file = context.getDatabasePath("launcher.db");
        file.getParentFile().mkdirs();
        // The themes' tables as the step that makes them leaves them (version 23 in DatabaseFactory's order), with a
        // theme imported from a file and the log of its use.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        new DatabaseMigration2(15).invoke(new SqlDatabase(old));
        old.execSQL("INSERT INTO Theme (theme_id, wallpaper_id, icon_size_percentage, icon_shape_id, font_id, prefer_hybrid_mode,"
                + " at_a_glance_style_uuid, top_padding_percentage, created_at, creation_reason) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[] {"t1", "w1", 100, 0, "f1", 0, "g1", 0.1, 1L, "imported,Beach.nlt"});
        old.execSQL("INSERT INTO ThemeLog (theme_id, applied_on) VALUES (?, ?)", new Object[] {"t1", 5L});
        old.setVersion(23);
        old.close();

        Database database = restart(Database.class);
        try (Cursor theme = database.query("SELECT creation_reason, creation_reason_payload, text_color_strategy FROM Theme", null)) {
            assertTrue(theme.moveToFirst());
            assertEquals("imported", theme.getString(0));
            assertEquals("[\"Beach.nlt\"]", theme.getString(1));
            assertEquals(0, theme.getInt(2));
        }
        assertEquals(1, count(database, "SELECT COUNT(*) FROM ThemeLogRecord WHERE theme_id = ?", "t1"));
        assertEquals(Database_Impl.VERSION, count(database, "PRAGMA user_version"));
    }

    @Test
    public void aStatementCompiledOnTheDatabaseAsAMigrationStepSeesItRuns() throws Exception {
        Database database = start(Database.class);
        // A migration step's database: Room's support form, as DatabaseFactory hands it to the steps.
        SqlDatabase step = new SqlDatabase(database.getOpenHelper().getWritableDatabase());

        DelegatingCursor insert = new DelegatingCursor(step, "INSERT INTO ThemeLogRecord (theme_id, applied_on) VALUES (?, ?)");
        insert.bindString("t1", 1);
        insert.bindLong(2, 5L);
        insert.step();
        insert.close();

        assertEquals(1, count(database, "SELECT COUNT(*) FROM ThemeLogRecord WHERE theme_id = ?", "t1"));
    }

    static void flush(MessageBatcher batcher, String trigger, List<MessageTable.ApproachListener> items)
            throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> batcher.flushBatch(trigger, items, continuation));
    }

    @Test
    public void aFailedBatchKeepsTheMessagesItWouldReplace() throws Exception {
        Database database = start(Database.class);
        MessageBatcher batcher = database.messageBatcher();
        flush(batcher, "install", Collections.singletonList(new MessageTable.ApproachListener("install", "Welcome")));

        // The second batch's insert fails on its row without a text, after the delete of the old rows.
        assertThrows(RuntimeException.class, () -> flush(batcher, "install", Arrays.asList(
                new MessageTable.ApproachListener("install", "Hello"), new MessageTable.ApproachListener("install", null))));
        assertEquals(1, count(database, "SELECT COUNT(*) FROM messages WHERE trigger = ? AND text = ?", "install", "Welcome"));
        assertEquals(1, count(database, "SELECT COUNT(*) FROM messages"));
    }
}
