package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The change set that the item jobs write through (the shortcut sync, the custom icon sync, the
 * hidden-flag toggle, the usage ranking, the sort change, the widget restore): each changed App or
 * Shortcut row is written at once, with parameterised SQL, and every change is also kept in
 * {@link #changes}, in order, for the model that reloads the items.
 */
public class IconPackState implements Emitter, LauncherDatabase {
    /** Maps a key to the current item (the hidden toggle's job, the restored widget's params). */
    public interface Lookup {
        Object get(Object key);

        default Object resolve(Object key) {
            return get(key);
        }
    }

    /** Hands the key back: the key is already the current item. */
    public static final Lookup SAME = key -> key;

    public final Object database;
    public final List<Object> changes = new ArrayList<>();
    public Lookup resolver = SAME;
    public Lookup source = SAME;
    /** Gives an item's stored reference (the most-used list keeps these). */
    public final FileMapper mapper = new FileMapper();

    /** Maps an item to its stored reference, its key. */
    public static final class FileMapper {
        public IconFile map(AppEntry item) {
            return new IconFile(item.key);
        }
    }

    public IconPackState(Object database) {
        this.database = database;
    }

    /** The custom icon sync's App row: its custom icon id and image. */
    public void saveAppIcon(AppIcon icon) {
        write("UPDATE App SET custom_icon_id = ?, icon = ? WHERE id = ?", icon.iconId, icon.iconData, icon.id);
        changes.add(icon);
    }

    /**
     * An app row made or rebuilt from its launcher activity (ActivityListModel): the whole row, a new one
     * when its id is 0; the (package, class, user) index replaces a stored row of the same activity.
     */
    public void saveIcon(AppIcon icon) {
        store("REPLACE", icon);
    }

    /**
     * A new App row of a launcher activity that had none when its load read the table (AppRepository.loadApps): kept
     * only while no row of the activity is stored, so a row that another job wrote since (its flags, its label) stands.
     */
    public void addIcon(AppIcon icon) {
        store("IGNORE", icon);
    }

    private void store(String conflict, AppIcon icon) {
        write("INSERT OR " + conflict + " INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code,"
                        + " install_date, added_to_db_date, last_updated_date, label, normalized_label, categories,"
                        + " store_cat, usage, rank, custom_icon_id, section_label)"
                        + " VALUES (?, ?, ?, ?, ?, ?, 0, 0, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?)",
                icon.id == 0 ? null : icon.id, icon.packageName, icon.className, icon.serial, icon.flags,
                icon.getImageBytes(), icon.installTime, icon.creationTime, icon.lastUpdateTime,
                icon.label == null ? "" : icon.label, icon.labelEncoded == null ? "" : icon.labelEncoded.kind,
                icon.categoryBits, icon.category, icon.launchCount, icon.iconId,
                icon.labelHash == null ? "#" : icon.labelHash);
        changes.add(icon);
    }

    /** A stored shortcut whose icons changed (ActivityListModel clears them when its app's icon changes). */
    public void saveEntry(ShortcutEntity entry) {
        emitUpdate(entry);
    }

    /** The custom icon sync's Shortcut row: its custom icon id and images. */
    public void saveCustomIcon(ShortcutEntity entry) {
        write("UPDATE Shortcut SET custom_icon_id = ?, icon = ?, icon_not_badged = ? WHERE id = ?",
                entry.customIconId, entry.icon, entry.iconNotBadged, entry.id);
        changes.add(entry);
    }

    /** A shortcut added or changed by the shortcut sync: the whole row (a new one when its id is 0). */
    public void emitUpdate(ShortcutEntity e) {
        write("INSERT OR REPLACE INTO Shortcut (id, package_name, class_name, user, shortcut_id, launch_intents,"
                        + " categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon,"
                        + " original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label,"
                        + " rank, icon_not_badged, custom_icon_id, section_label)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                e.id == 0 ? null : e.id, e.packageName, e.className, e.userSerial, e.shortcutId, e.launchIntents,
                e.categories, e.label, e.originalLabel, e.searchKey == null ? "" : e.searchKey.kind, e.flags,
                e.icon, e.iconColor, e.originalIcon, e.originalIconColor, e.timestamp, e.kind, e.fallbackAppId,
                e.appId, e.usage, e.iconRes, e.longLabel, e.rank, e.iconNotBadged, e.customIconId,
                e.sortKey == null ? "#" : e.sortKey);
        changes.add(e);
    }

    /** A stored item that is gone: its row (kind 0 an app, 2 a shortcut) is deleted. */
    public void emitFolder(ComponentFolder key) {
        if (key.kind == 0) {
            write("DELETE FROM App WHERE id = ?", key.id);
        } else if (key.kind == 2) {
            write("DELETE FROM Shortcut WHERE id = ?", key.id);
        }
        changes.add(key);
    }

    public void delete(ComponentFolder key) {
        emitFolder(key);
    }

    /** A Shortcut row whose flags or usage score changed. */
    public void update(ScoreUpdate row) {
        write("UPDATE Shortcut SET flags = ?, usage = ? WHERE id = ?", row.flags, row.score, row.id);
        changes.add(row);
    }

    public void publish(ScoreUpdate row) {
        update(row);
    }

    /** An App row's usage score (the usage ranking, MostUsedAppsTask). */
    public void saveAppUsage(ComponentFolder key, int usage) {
        write("UPDATE App SET usage = ? WHERE id = ?", usage, key.id);
        changes.add(key);
    }

    /** A changed sort setting: no table holds it, so the model takes it from the changes. */
    public void save(SortSettings settings) {
        changes.add(settings);
    }

    /** Any other changed item (a restored widget, a removed row's key): kept for the model. */
    @Override
    public Object emit(Object item) {
        changes.add(item);
        return Unit.INSTANCE;
    }

    /*
     * The shortcut manager's database (LauncherDatabase): the first commit hands the manager's shortcut-from-intent block
     * this change set (OpcodeTask 13). Rows are the Shortcut table's; the items answered are the manager's shortcut items.
     */

    /** Stores a shortcut the user adds (a legacy one or a Sesame one) as a new row; the user pinned it. */
    @Override
    public ShortcutItemInfo insertShortcut(Object entity) {
        ShortcutEntity row = (ShortcutEntity) entity;
        emitUpdate(row);
        return new ShortcutItemInfo(new PackageKey(row.packageName, users().getUserHandleForSerial(row.userSerial)),
                (row.flags & ShortcutRecord.FLAG_PINNED) != 0, true, row.kind, row.shortcutId);
    }

    @Override
    public ShortcutItemInfo insertSesameShortcut(ninja.sesame.lib.bridge.v1.SesameShortcut shortcut,
            ninja.sesame.lib.bridge.v1.ShortcutAction action) {
        ShortcutFactory factory = (ShortcutFactory) org.koin.java.KoinJavaComponent.<ShortcutEntityFactoryProvider>get(
                ShortcutEntityFactoryProvider.class).get();
        return insertShortcut(ShortcutFactory.createSesameShortcut(factory, shortcut, action));
    }

    /** The system pin of the item's row: the pinned flag of its flags. */
    @Override
    public void setPinned(ShortcutItemInfo item, boolean pinned) {
        write("UPDATE Shortcut SET flags = (flags & ~?) | ? WHERE package_name = ? AND user = ? AND shortcut_id = ?",
                ShortcutRecord.FLAG_PINNED, pinned ? ShortcutRecord.FLAG_PINNED : 0, item.getPackageKey().packageName,
                users().getSerialForUser(item.getPackageKey().user), item.getShortcutId());
        item.setPinned(pinned);
        changes.add(item);
    }

    /** The user's pin: no column of the Shortcut table holds it (none shows in any file), so the item and the changes do. */
    @Override
    public void setPinnedByUser(ShortcutItemInfo item, boolean pinned) {
        item.setPinnedByUser(pinned);
        changes.add(item);
    }

    /** The next shortcut waiting to be added: no file stores one (nothing receives legacy install requests), so none. */
    @Override
    public kotlin.Pair<ShortcutItemInfo, Boolean> takePendingShortcut() {
        return new kotlin.Pair<>(null, false);
    }

    /** The stored shortcut of packageName whose launch intent is uri, or null. */
    @Override
    public ShortcutItemInfo findShortcut(String packageName, android.net.Uri uri) {
        return DbUtil.performBlocking(database, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare(
                    "SELECT user, flags, type, shortcut_id FROM Shortcut WHERE package_name = ? AND launch_intents = ?");
            try {
                statement.bindText(1, packageName);
                statement.bindText(2, uri.toString());
                if (!statement.step()) return null;
                return new ShortcutItemInfo(new PackageKey(packageName, users().getUserHandleForSerial(statement.getLong(0))),
                        (statement.getLong(1) & ShortcutRecord.FLAG_PINNED) != 0, false, (int) statement.getLong(2),
                        statement.isNull(3) ? null : statement.getText(3));
            } finally {
                statement.close();
            }
        });
    }

    private static UserCache users() {
        return (UserCache) org.koin.java.KoinJavaComponent.get(UserProfileService.class);
    }

    private void write(String sql, Object... args) {
        DbUtil.performBlocking(database, false, true, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                for (int i = 0; i < args.length; i++) {
                    Object arg = args[i];
                    if (arg == null) {
                        statement.bindNull(i + 1);
                    } else if (arg instanceof byte[]) {
                        statement.bindBlob(i + 1, (byte[]) arg);
                    } else if (arg instanceof Number) {
                        statement.bindLong(i + 1, ((Number) arg).longValue());
                    } else {
                        statement.bindText(i + 1, arg.toString());
                    }
                }
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }
}
