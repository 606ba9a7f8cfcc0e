/*
 * Gives Room the launcher database. Its open delegate creates a new database from SCHEMA, drops
 * the tables named in TABLES when Room asks, turns foreign keys on at each open, and re-runs the
 * creation after the migration steps so any table they leave out still appears. The invalidation
 * tracker and clearAllTables both work from TABLES, so a table added to SCHEMA needs its name
 * there as well. Most accessors build their object lazily, at most once, with double-checked
 * locking on a volatile field under this instance's lock, and many of those objects are handed
 * this database. init must run before themeStore, which reads the context that init stores.
 */
package dralalio.launcher.savesystem;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.core.AppDao;
import app.core.AppDispatchers;
import app.core.AppIconDao;
import app.core.AppIconDaoImpl;
import app.core.BatchDatabase;
import app.core.CategoryResolver;
import app.core.CollectionPresenter;
import app.core.ColorDao;
import app.core.DatabaseHolder;
import app.core.FeedDao;
import app.core.HistoryDao;
import app.core.IconStore;
import app.core.ItemDao;
import app.core.LabelDao;
import app.core.LauncherSettings;
import app.core.MessageBatcher;
import app.core.Owner;
import app.core.PageHandlers;
import app.core.ProfileStore;
import app.core.PurchaseStore;
import app.core.ShortcutDao;
import app.core.NotificationStore;
import app.core.SurveyStore;
import app.core.LayoutCache;
import app.core.ShortcutResolver;
import app.core.ShortcutStore;
import app.core.ThemeLastAppliedQuery;
import app.core.ThemeStore;
import app.core.WalCheckpointer;
import app.core.WallpaperSetting;
import app.core.WallpaperStore2;
import app.core.WidgetStore;

import java.util.Collections;
import java.util.List;

/**
 * The app's database as Room builds it (Room.databaseBuilder finds this class by its name beside
 * {@link Database}); written by hand, as Room's annotation processor does not run in this build.
 * A new database gets the tables that the first commit's migration steps (DatabaseMigration,
 * DatabaseMigration2) leave behind, and an older one is migrated through those steps (DatabaseFactory);
 * every access object is built once, on this database, and runs its SQL through it.
 */
public final class Database_Impl extends Database {
    /** The schema version this build creates: the one after the last migration step. */
    public static final int VERSION = app.core.DatabaseFactory.STEPS.size() + 1;

    /** The tables in the order they are created; clearAllTables empties them all. */
    static final String[] TABLES = {"App", "Shortcut", "Widget", "Feed", "Oc", "Purchase", "CustomIcon",
            "ContextualProfile", "NotificationChannel", "Notification", "Activity", "AppUseId", "AppUseSession",
            "SurveyResponse", "SimilarApp", "RemoteFontMetadata", "wallpaper", "wallpaper_id_mappings", "Theme",
            "ThemeLogRecord", "messages"};

    /** The statements that create the schema: each table in its last migrated shape, with its indexes. */
    static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS App ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, "
                    + "'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, "
                    + "'version_code' INTEGER NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, "
                    + "'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, "
                    + "'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, "
                    + "'custom_icon_id' INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL, "
                    + "'section_label' TEXT NOT NULL DEFAULT '#', PRIMARY KEY(id))",
            "CREATE UNIQUE INDEX IF NOT EXISTS app_entity_pcu_index ON App (package_name, class_name, user)",
            "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)",
            "CREATE TABLE IF NOT EXISTS Shortcut (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, "
                    + "`class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, "
                    + "`categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, "
                    + "`flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, "
                    + "`original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, "
                    + "`fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, "
                    + "`long_label` TEXT, `rank` INTEGER NOT NULL, `icon_not_badged` BLOB, "
                    + "`custom_icon_id` INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL, "
                    + "`section_label` TEXT NOT NULL DEFAULT '#')",
            "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)",
            "CREATE TABLE IF NOT EXISTS Widget ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, "
                    + "'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, "
                    + "'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, "
                    + "'flags' INTEGER NOT NULL, 'section_label' TEXT NOT NULL DEFAULT '#', PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS Feed ('id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, "
                    + "'item_type' INTEGER NOT NULL, 'item_index' INTEGER NOT NULL, 'flags' INTEGER NOT NULL DEFAULT 0, "
                    + "'upload_timestamp' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id','type','item_index'))",
            "CREATE TABLE IF NOT EXISTS Oc ('date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, "
                    + "'flags' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL DEFAULT 0, "
                    + "'duration' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('date'))",
            "CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL, 'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, "
                    + "'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))",
            "CREATE TABLE IF NOT EXISTS CustomIcon ('id' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, "
                    + "'flags' INTEGER NOT NULL, 'source_ippn' TEXT NOT NULL, 'icon_package_name' TEXT, 'icon_resource_name' TEXT, "
                    + "'launcher_ippn' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'icon_class_name' TEXT DEFAULT NULL, "
                    + "PRIMARY KEY ('id'))",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_custom_icon_info_id_launcher_ippn ON CustomIcon ('item_type', 'item_id', 'launcher_ippn')",
            "CREATE TABLE IF NOT EXISTS ContextualProfile ('feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'uuid' TEXT NOT NULL, "
                    + "'flags' INTEGER NOT NULL, 'creation_time' INTEGER NOT NULL, 'last_trigger_time' INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)",
            "CREATE TABLE IF NOT EXISTS NotificationChannel ('internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "'user' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'channel_id' TEXT NOT NULL, "
                    + "'parent_channel_id' TEXT, 'channel_name' TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')",
            "CREATE TABLE IF NOT EXISTS Notification ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'key_hash' INTEGER NOT NULL, "
                    + "'channel_internal_id' INTEGER NOT NULL, 'post_time' INTEGER NOT NULL, 'reference_time' INTEGER NOT NULL, "
                    + "'removed_time' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'importance' INTEGER NOT NULL, "
                    + "'user_sentiment' INTEGER NOT NULL, 'removal_reason' INTEGER NOT NULL, 'category' INTEGER NOT NULL, "
                    + "'flags' INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS notification_post_time_index ON Notification ('post_time')",
            "CREATE TABLE IF NOT EXISTS Activity ('type' INTEGER NOT NULL, 'start_time' INTEGER NOT NULL, 'duration' INTEGER NOT NULL, "
                    + "'time_zone_offset' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY ('start_time', 'type'))",
            "CREATE TABLE IF NOT EXISTS AppUseId ('internal_id' INTEGER PRIMARY KEY NOT NULL, 'package_name' TEXT NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')",
            "CREATE TABLE IF NOT EXISTS AppUseSession ('app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE, "
                    + "'start_time' INTEGER PRIMARY KEY NOT NULL, 'duration' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, "
                    + "'flags' INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession ('app_id')",
            "CREATE TABLE IF NOT EXISTS SurveyResponse ('question_type' TEXT NOT NULL, 'question_text' TEXT NOT NULL, "
                    + "'question_reference' TEXT NOT NULL, 'response_data' TEXT NOT NULL, 'response_text' TEXT NOT NULL, "
                    + "'timestamp' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'upload_timestamp' INTEGER NOT NULL, "
                    + "'flags' INTEGER NOT NULL, PRIMARY KEY ('timestamp'))",
            "CREATE TABLE IF NOT EXISTS SimilarApp ('timestamp' INTEGER NOT NULL, 'original_app_package_name' TEXT NOT NULL, "
                    + "'similar_app_package_name' TEXT NOT NULL, 'similar_app_index' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, "
                    + "PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index'))",
            "CREATE TABLE IF NOT EXISTS RemoteFontMetadata ('id' TEXT NOT NULL, 'variant' TEXT NOT NULL, 'scale' REAL NOT NULL, "
                    + "'alphabet_scale' REAL NOT NULL, 'clock_scale' REAL NOT NULL, PRIMARY KEY ('id', 'variant'))",
            "CREATE TABLE IF NOT EXISTS wallpaper ('entity_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'id' TEXT NOT NULL, "
                    + "'type' TEXT NOT NULL, 'data' TEXT NOT NULL, 'resource_id' INTEGER NOT NULL, 'crop' TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper ('id')",
            "CREATE TABLE IF NOT EXISTS wallpaper_id_mappings ('android_wallpaper_id' INTEGER NOT NULL, 'wallpaper_id' TEXT NOT NULL, "
                    + "'device_id' TEXT NOT NULL, PRIMARY KEY ('android_wallpaper_id', 'device_id'))",
            "CREATE TABLE IF NOT EXISTS `Theme` (`theme_id` TEXT NOT NULL PRIMARY KEY, `wallpaper_id` TEXT NOT NULL, "
                    + "`icon_pack_package_name` TEXT, `icon_pack_display_name` TEXT, `icon_size_percentage` INTEGER NOT NULL, "
                    + "`icon_shape_id` INTEGER NOT NULL, `font_id` TEXT NOT NULL, `prefer_hybrid_mode` INTEGER NOT NULL, "
                    + "`theme_color_override` INTEGER, `at_a_glance_style_uuid` TEXT NOT NULL, `top_padding_percentage` REAL NOT NULL, "
                    + "`created_at` INTEGER NOT NULL, `creation_reason` TEXT NOT NULL, `creation_reason_payload` TEXT, "
                    + "`text_color_strategy` INTEGER DEFAULT 0)",
            "CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme` (`wallpaper_id`)",
            "CREATE TABLE IF NOT EXISTS `ThemeLogRecord` (`entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
                    + "`theme_id` TEXT NOT NULL, `applied_on` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON `ThemeLogRecord` (`theme_id`)",
            // MessageBatcher's table: one row per trigger and text (its insert replaces a repeated pair).
            "CREATE TABLE IF NOT EXISTS `messages` (`trigger` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY (`trigger`, `text`))",
    };

    /**
     * Each of these fields is null until its accessor's first call and then holds one shared
     * instance. They are volatile so that a thread taking the unlocked fast path sees the fully
     * constructed object another thread published inside the lock, not a half-built one.
     */
    private volatile WalCheckpointer walCheckpointer;
    private volatile MessageBatcher messageBatcher;
    private volatile DatabaseHolder databaseHolder;
    private volatile ThemeLastAppliedQuery themeLastAppliedQuery;
    private volatile PageHandlers pageHandlers;
    private volatile FeedDao feedDao;
    private volatile CategoryResolver categoryResolver;
    private volatile ColorDao colorDao;
    private volatile AppIconDao appIconDao;
    private volatile AppDao appDao;
    private volatile ShortcutDao shortcutDao;
    private volatile ItemDao itemDao;
    private volatile ShortcutResolver shortcutResolver;
    /**
     * Holds fifteen objects whose positions are fixed by the casts in the accessors below: index 0
     * is read by profileStore and index 14 by getDao16. Inserting or reordering an entry shifts
     * every later index, and the cast then throws ClassCastException.
     */
    private volatile Object[] stores;
    private volatile ThemeStore themeStore;
    /**
     * Set only by init and read by themeStore. It stays null until init runs, so a themeStore call
     * made before then fails with a NullPointerException.
     */
    private Context context;

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        // The version comes from the migration step count: with five entries in
        // DatabaseFactory.STEPS, VERSION is 6, so a database saved at version 1 runs all five
        // steps. Both identity strings are the same fixed text, so the value Room records for them
        // never changes between builds.
        return new RoomOpenDelegate(VERSION, "launcher-schema-1", "launcher-schema-1") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // Runs the statements in array order, so each table exists before its indexes are
                // created. SQLite checks a REFERENCES clause only when rows change, which lets App
                // and Shortcut name CustomIcon before that table is created. Every statement uses
                // IF NOT EXISTS, so running the loop again over existing tables does nothing to
                // them.
                for (String sql : SCHEMA) {
                    SQLite.execSQL(connection, sql);
                }
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                for (String table : TABLES) {
                    // The names are quoted with backquotes, the same quoting the Theme statements
                    // use. SQLite drops a table's indexes along with it, so TABLES needs no index
                    // names.
                    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // The tables are already in place by the time this runs, and nothing else has to
            // happen on a first creation.
            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // CustomIcon's links from App and Shortcut clear themselves when an icon goes.
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                // Room's invalidation tracker prepares itself on this connection here. Without
                // this call, observers of the TABLES names would not hear of writes.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                // Room's usual step before migrations: it removes full-text-search sync triggers
                // so the steps can reshape tables without firing them.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // Because of IF NOT EXISTS, a table the steps left in place keeps the shape they gave
            // it; only absent tables and indexes are added, and existing columns are not altered.
            @Override
            public void onPostMigrate(SQLiteConnection connection) {
                // The tables that no step makes (MessageBatcher's messages).
                createAllTables(connection);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Validation always reports the schema as valid, so Room opens every database that
                // reaches this point without comparing its tables with SCHEMA.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers hear of changes only to the tables named here, which are the same names TABLES
        // gives to the drop and clear steps.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Empties every table in TABLES. The true argument tells Room that the schema has foreign
        // keys, which App, Shortcut and AppUseSession declare.
        performClear(true, TABLES);
    }

    /** Whether the database is open (the invalidation refresh runs only then). */
    @Override
    public boolean isReady() {
        // Delegates to Room's own open-state check, so this answers false before the first open
        // and after the database is closed.
        return isOpenInternal();
    }

    /** Whether the calling thread is inside a transaction (the invalidation refresh then waits). */
    @Override
    public boolean allowsBackDismiss() {
        // Delegates to Room's inTransaction, which reports the calling thread's transaction and no
        // other thread's.
        return inTransaction();
    }

    @Override
    public WalCheckpointer walCheckpointer() {
        // The first null check skips the lock once the field is set. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance. Every
        // accessor locks on this same instance, so first builds of different accessors also wait
        // for one another.
        if (walCheckpointer == null) {
            synchronized (this) {
                if (walCheckpointer == null) {
                    walCheckpointer = new WalCheckpointer(this);
                }
            }
        }
        return walCheckpointer;
    }

    @Override
    public MessageBatcher messageBatcher() {
        if (messageBatcher == null) {
            synchronized (this) {
                if (messageBatcher == null) {
                    // MessageBatcher writes to the messages table, which SCHEMA creates both for a
                    // new database and again after migration.
                    messageBatcher = new MessageBatcher(this);
                }
            }
        }
        return messageBatcher;
    }

    @Override
    public DatabaseHolder databaseHolder() {
        if (databaseHolder == null) {
            synchronized (this) {
                if (databaseHolder == null) {
                    databaseHolder = new DatabaseHolder(this);
                }
            }
        }
        return databaseHolder;
    }

    @Override
    public ThemeLastAppliedQuery themeLastAppliedQuery() {
        if (themeLastAppliedQuery == null) {
            synchronized (this) {
                if (themeLastAppliedQuery == null) {
                    themeLastAppliedQuery = new ThemeLastAppliedQuery(this);
                }
            }
        }
        return themeLastAppliedQuery;
    }

    @Override
    public PageHandlers getDao02() {
        if (pageHandlers == null) {
            synchronized (this) {
                if (pageHandlers == null) {
                    // The same pattern as the accessors above. The getter's number-style name is
                    // used as it stands because Database declares it that way.
                    pageHandlers = new PageHandlers(this);
                }
            }
        }
        return pageHandlers;
    }

    @Override
    public FeedDao getDao06() {
        if (feedDao == null) {
            synchronized (this) {
                if (feedDao == null) {
                    feedDao = new FeedDao(this);
                }
            }
        }
        return feedDao;
    }

    @Override
    public CategoryResolver getDao13() {
        if (categoryResolver == null) {
            synchronized (this) {
                if (categoryResolver == null) {
                    categoryResolver = new CategoryResolver(this);
                }
            }
        }
        return categoryResolver;
    }

    @Override
    public ColorDao colorDao() {
        if (colorDao == null) {
            synchronized (this) {
                if (colorDao == null) {
                    colorDao = new ColorDao(this);
                }
            }
        }
        return colorDao;
    }

    @Override
    public AppIconDao appIconDao() {
        if (appIconDao == null) {
            synchronized (this) {
                if (appIconDao == null) {
                    // The field's type is the AppIconDao interface, and AppIconDaoImpl is the
                    // class built on this database to fill it.
                    appIconDao = new AppIconDaoImpl(this);
                }
            }
        }
        return appIconDao;
    }

    @Override
    public AppDao appDao() {
        if (appDao == null) {
            synchronized (this) {
                if (appDao == null) {
                    appDao = new AppDao(this);
                }
            }
        }
        return appDao;
    }

    @Override
    public ShortcutDao shortcutDao() {
        if (shortcutDao == null) {
            synchronized (this) {
                if (shortcutDao == null) {
                    shortcutDao = new ShortcutDao(this);
                }
            }
        }
        return shortcutDao;
    }

    @Override
    public ItemDao getItemDao() {
        if (itemDao == null) {
            synchronized (this) {
                if (itemDao == null) {
                    // Unlike the other accessors, this one builds an InsightsDao: the database
                    // plus two null arguments and the rows from InsightsDao.shortcutRows.
                    itemDao = new app.core.InsightsDao(this, null, null, app.core.InsightsDao.shortcutRows());
                }
            }
        }
        return itemDao;
    }

    /**
     * The snapshot's history and labels: no file shows which table they are read from, so they are
     * empty (a guess, see the report).
     */
    @Override
    public HistoryDao getDao05() {
        // Nothing is cached here. Each call of the returned object answers with
        // Collections.emptyList(), an immutable empty list, so adding to the result throws
        // UnsupportedOperationException.
        return Collections::emptyList;
    }

    @Override
    public LabelDao getDao17() {
        // Behaves the same way as getDao05: every call of the returned object gives the immutable
        // empty list.
        return Collections::emptyList;
    }

    /*
     * The stores below are declared by Database but no file shows their queries (and, but for the
     * container's getDao14-16, no caller reads them): each is an instance of its type with nothing of
     * its own, built once.
     */

    private Object[] stores() {
        // The first call to any of the fifteen store accessors builds the whole array at once
        // under the lock. After that, every accessor reads its own slot without locking.
        if (stores == null) {
            synchronized (this) {
                if (stores == null) {
                    // Inside this array `this` is the Database_Impl, so BatchDatabase receives
                    // this database. The anonymous IconStore, NotificationStore and SurveyStore
                    // return Database_Impl.this from their getters, while the other anonymous
                    // instances add no members of their own.
                    stores = new Object[] {
                            (ProfileStore) Collections::emptyList,
                            new IconStore() { public app.core.BaseDatabase getDatabase() { return Database_Impl.this; } },
                            new WidgetStore() { },
                            new ShortcutStore() { },
                            new AppDispatchers() { },
                            new Owner() { },
                            new CollectionPresenter() { },
                            new LauncherSettings() { },
                            new WallpaperStore2() { },
                            new WallpaperSetting() { },
                            new PurchaseStore() { },
                            new BatchDatabase(this) { },
                            new NotificationStore() {
                                @Override
                                public RoomDatabase getDb() {
                                    return Database_Impl.this;
                                }
                            },
                            new SurveyStore() {
                                @Override
                                public RoomDatabase getDb() {
                                    return Database_Impl.this;
                                }
                            },
                            new LayoutCache() { },
                    };
                }
            }
        }
        return stores;
    }

    @Override
    public ProfileStore profileStore() {
        // Slot 0, the ProfileStore lambda, whose every call returns the immutable empty list.
        return (ProfileStore) stores()[0];
    }

    @Override
    public IconStore iconStore() {
        return (IconStore) stores()[1];
    }

    @Override
    public WidgetStore widgetStore() {
        return (WidgetStore) stores()[2];
    }

    @Override
    public ShortcutResolver shortcutResolver() {
        // ShortcutResolver has its own field rather than a slot in stores, so it is built on its
        // own first call.
        if (shortcutResolver == null) {
            synchronized (this) {
                if (shortcutResolver == null) {
                    shortcutResolver = new ShortcutResolver(this);
                }
            }
        }
        return shortcutResolver;
    }

    @Override
    public ShortcutStore shortcutStore() {
        // Slot 3. This cast and the ones that follow depend on the array keeping its order.
        return (ShortcutStore) stores()[3];
    }

    @Override
    public AppDispatchers appDispatchers() {
        return (AppDispatchers) stores()[4];
    }

    @Override
    public Owner owner() {
        return (Owner) stores()[5];
    }

    @Override
    public CollectionPresenter collectionPresenter() {
        return (CollectionPresenter) stores()[6];
    }

    @Override
    public LauncherSettings launcherSettings() {
        return (LauncherSettings) stores()[7];
    }

    @Override
    public WallpaperStore2 wallpaperStore2() {
        return (WallpaperStore2) stores()[8];
    }

    @Override
    public WallpaperSetting wallpaperSetting() {
        return (WallpaperSetting) stores()[9];
    }

    @Override
    public PurchaseStore purchaseStore() {
        return (PurchaseStore) stores()[10];
    }

    @Override
    public BatchDatabase batchDatabase() {
        // Slot 11, the BatchDatabase that was built with this database as its constructor
        // argument.
        return (BatchDatabase) stores()[11];
    }

    @Override
    public NotificationStore getDao14() {
        return (NotificationStore) stores()[12];
    }

    @Override
    public SurveyStore getDao15() {
        return (SurveyStore) stores()[13];
    }

    @Override
    public LayoutCache getDao16() {
        // Slot 14, the last entry in the array.
        return (LayoutCache) stores()[14];
    }

    /**
     * ThemeStore keeps the app's theme state in its preferences file (the one the container hands
     * out), not in a table: it is built once on that file of the context Room opened this database
     * with.
     */
    @Override
    public ThemeStore themeStore() {
        if (themeStore == null) {
            synchronized (this) {
                if (themeStore == null) {
                    // Opens the named preferences file in private mode on the context taken from
                    // Room's configuration. Android returns the same SharedPreferences object for
                    // the same name within a process, so other code using that file sees the same
                    // state.
                    themeStore = new ThemeStore(context.getSharedPreferences("dralalio.launcher_preferences", Context.MODE_PRIVATE));
                }
            }
        }
        return themeStore;
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        // Keeps the configuration's context, which only themeStore reads. It is stored before
        // super.init, so it is already set when Room's own setup of this database starts.
        context = configuration.context;
        super.init(configuration);
    }
}
