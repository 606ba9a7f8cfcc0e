/*
 * Runs one numbered step chosen by the version given at construction: most steps change the schema
 * or rows of the database passed in, and the rest configure a dialog builder, register providers
 * into a component registry, read custom-icon keys from the database, or format a map entry or a
 * notification category as text. The only state is the immutable version, so an instance always
 * runs the same branch, and each call to migrate runs that one branch once. Database steps return
 * Unit.INSTANCE after their side effects, while the reading and formatting steps return their
 * result.
 */
package app.core;

import android.content.Context;
import android.database.SQLException;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TimeZone;

/**
 * Carries its step number as a field and picks the branch per call, so one class can serve every
 * step instead of one class per step.
 */
public final class DatabaseMigration2 implements ActionHandler {
    /**
     * Selects the switch branch; 0 to 28 have their own case, and any other value, negative or
     * above 28, runs the default branch.
     */
    public final int version;

    public DatabaseMigration2(int i) {
        this.version = i;
    }

    @Override // app.core.ActionHandler
    public final Object migrate(Object obj) {
        // Each case casts obj to the type that branch needs, so a caller passing the wrong kind of
        // object gets a ClassCastException before any work is done.
        switch (this.version) {
            case 0:
                CastSource castSource = (CastSource) obj;
                throw new ClassCastException();
            case 1:
                // Configures the builder in place and returns nothing useful; the context for
                // every string lookup comes from the builder itself, so the builder must already
                // hold one.
                DialogBuilder builder = (DialogBuilder) obj;
                Context context = builder.context;
                // The title and message are resolved together against the builder before the icon
                // and buttons are set; the trailing integers are passed through as given.
                DialogBuilder.setMessage(builder,
                        DialogTexts.titleAndMessage(context,
                        R.string.keep_new_default_launcher_dialog_title_v2, builder,
                        R.string.keep_new_default_launcher_dialog_message_v2), 6);
                DialogBuilder.setToggleResource(builder, R.drawable.ic_ip_act_home, 2);
                DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_keep), null,
                        false, false, null, 126);
                DialogBuilder.setNegativeButton(builder, context.getText(R.string.button_switch_back),
                        false, null, 14);
                // Unit.INSTANCE is the return value for steps that only have side effects.
                return Unit.INSTANCE;
            case 2:
                MarkerInterface marker = (MarkerInterface) obj;
                // Narrows the marker to MarkerEntry when it is one and otherwise yields null; a
                // null marker fails instanceof and also yields null.
                return marker instanceof MarkerEntry ? (MarkerEntry) marker : null;
            case 3:
                ValueSteps steps = (ValueSteps) obj;
                // Adds two steps with the same trailing arguments, 0.2F first and then 0.13F.
                steps.add(0.2F, 3, 0);
                steps.add(0.13F, 3, 0);
                return Unit.INSTANCE;
            case 4:
                ComponentRegistry receiver = (ComponentRegistry) obj;
                // Registers eight providers in a fixed pattern: each class key gets a ScopeKey
                // numbered 7 through 14, its registration is built by Registrations.register
                // against the receiver, and the pair is then passed to Bindings.bind with a null
                // second argument.
                ScopeKey key = new ScopeKey(7);
                ProviderRegistration registration = Registrations.register(new ProviderBinding(ClassLookup.keyOf(CardBuilder.class),
                        null, key, 1), receiver);
                // Binding right after each registration pairs the receiver with the registration
                // just made, so each bind sees the matching registration and not a later one.
                Bindings.bind(new RegisteredProvider(receiver, registration), null);
                ScopeKey key2 = new ScopeKey(8);
                ProviderRegistration registration2 = Registrations.register(new ProviderBinding(ClassLookup.keyOf(BadgeFactory.class),
                        null, key2, 1), receiver);
                Bindings.bind(new RegisteredProvider(receiver, registration2), null);
                ScopeKey key3 = new ScopeKey(9);
                ProviderRegistration registration3 = Registrations.register(new ProviderBinding(ClassLookup.keyOf(ButtonFactory.class),
                        null, key3, 1), receiver);
                Bindings.bind(new RegisteredProvider(receiver, registration3), null);
                ScopeKey key4 = new ScopeKey(10);
                ProviderRegistration registration4 = Registrations.register(new ProviderBinding(ClassLookup.keyOf(ActionBuilder.class),
                        null, key4, 1), receiver);
                Bindings.bind(new RegisteredProvider(receiver, registration4), null);
                ScopeKey key5 = new ScopeKey(11);
                ProviderRegistration registration5 = Registrations.register(new ProviderBinding(ClassLookup.keyOf(IconFactory.class),
                        null, key5, 1), receiver);
                Bindings.bind(new RegisteredProvider(receiver, registration5), null);
                ScopeKey key6 = new ScopeKey(12);
                ProviderRegistration registration6 = Registrations.register(new ProviderBinding(ClassLookup.keyOf(TextFactory.class),
                        null, key6, 1), receiver);
                Bindings.bind(new RegisteredProvider(receiver, registration6), null);
                ScopeKey key7 = new ScopeKey(13);
                ProviderRegistration registration7 = Registrations.register(new ProviderBinding(ClassLookup.keyOf(ToastFactory.class),
                        null, key7, 1), receiver);
                Bindings.bind(new RegisteredProvider(receiver, registration7), null);
                ScopeKey key8 = new ScopeKey(14);
                ProviderRegistration registration8 = Registrations.register(new ProviderBinding(ClassLookup.keyOf(MenuFactory.class),
                        null, key8, 1), receiver);
                Bindings.bind(new RegisteredProvider(receiver, registration8), null);
                return Unit.INSTANCE;
            case 5:
                // The UNION returns each (item_id, item_type) pair once even when an app and a
                // shortcut row share it; both halves require bit 1 set in CustomIcon.flags, the
                // App half requires App.flags & 768 to be zero, and the Shortcut half requires
                // Shortcut.flags & 2 to be non-zero.
                DatabaseStatement cursor = ((DatabaseAccess) obj)
                        .query("\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ");
                ArrayList<ItemKey> list;
                try {
                    list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        // Both columns are read as long and narrowed to int; a stored value
                        // outside the int range would wrap, for example 4294967297 becomes 1.
                        int id = (int) cursor.getLong(0);
                        int type = (int) cursor.getLong(1);
                        list.add(new ItemKey(id, type));
                    }
                } finally {
                    // Closing in finally releases the cursor even when a read or ItemKey
                    // construction throws; on an empty result the loop never runs and an empty
                    // list is returned.
                    cursor.close();
                }
                return list;
            case 6:
                // Returns a lazy view of the holder's items wrapped in IterableSequence; the items
                // are not copied here.
                Iterable items = (Iterable) ((ItemsHolder) obj).items;
                return new IterableSequence(1, items);
            case 7:
                ComponentRegistry receiver2 = (ComponentRegistry) obj;
                // Registers seventeen providers straight into the receiver with registration mode
                // 0, each built from a DependencyFactory or ServiceFactory number; five of them
                // also get an extra class key bound through BindingCallback so they resolve under
                // a second name.
                DependencyFactory factory = new DependencyFactory(25);
                ProviderBinding binding = new ProviderBinding(ClassLookup.keyOf(CategoryResolver.class),
                        null, factory, 1);
                // Each registration is added to the receiver before any BindingCallback refers to
                // it, so the extra key always points at a registration the receiver already holds.
                receiver2.add(new ProviderRegistration(binding, 0));
                ServiceFactory serviceFactory = new ServiceFactory(3);
                ProviderBinding binding2 = new ProviderBinding(ClassLookup.keyOf(CollectionPresenter.class),
                        null, serviceFactory, 1);
                receiver2.add(new ProviderRegistration(binding2, 0));
                DependencyFactory factory2 = new DependencyFactory(17);
                ProviderBinding binding3 = new ProviderBinding(ClassLookup.keyOf(MessageBatcher.class),
                        null, factory2, 1);
                receiver2.add(new ProviderRegistration(binding3, 0));
                DependencyFactory factory3 = new DependencyFactory(18);
                ProviderBinding binding4 = new ProviderBinding(ClassLookup.keyOf(TaskQueue.class),
                        null, factory3, 1);
                ProviderRegistration overviewLayout = new ProviderRegistration(binding4, 0);
                receiver2.add(overviewLayout);
                // The key names what the definition builds; its callers resolve it by the built class's name too (rule 1).
                new BindingCallback(receiver2, overviewLayout).bind(ClassLookup.keyOf(OverviewLayout.class));
                DependencyFactory factory4 = new DependencyFactory(19);
                ProviderBinding binding5 = new ProviderBinding(ClassLookup.keyOf(AppDispatchers.class),
                        null, factory4, 1);
                receiver2.add(new ProviderRegistration(binding5, 0));
                DependencyFactory factory5 = new DependencyFactory(20);
                ProviderBinding binding6 = new ProviderBinding(ClassLookup.keyOf(PageHandlers.class),
                        null, factory5, 1);
                ProviderRegistration taskCallbackPair = new ProviderRegistration(binding6, 0);
                receiver2.add(taskCallbackPair);
                // The PageHandlers definition is also made reachable under the TaskCallbackPair
                // key.
                new BindingCallback(receiver2, taskCallbackPair).bind(ClassLookup.keyOf(TaskCallbackPair.class));
                DependencyFactory factory6 = new DependencyFactory(21);
                ProviderBinding binding7 = new ProviderBinding(ClassLookup.keyOf(LayoutCache.class),
                        null, factory6, 1);
                receiver2.add(new ProviderRegistration(binding7, 0));
                DependencyFactory factory7 = new DependencyFactory(22);
                ProviderBinding binding8 = new ProviderBinding(ClassLookup.keyOf(FeedCache.class),
                        null, factory7, 1);
                receiver2.add(new ProviderRegistration(binding8, 0));
                DependencyFactory factory8 = new DependencyFactory(23);
                ProviderBinding binding9 = new ProviderBinding(ClassLookup.keyOf(BatchDatabase.class),
                        null, factory8, 1);
                receiver2.add(new ProviderRegistration(binding9, 0));
                DependencyFactory factory9 = new DependencyFactory(24);
                // The shortcut holder (DependencyFactory 24 builds a ShortcutHolder), under its own name: the ShortcutResolver
                // key is the database's shortcut DAO (ModuleRegistry), which the launcher model casts it to.
                ProviderBinding binding10 = new ProviderBinding(ClassLookup.keyOf(ShortcutHolder.class),
                        null, factory9, 1);
                receiver2.add(new ProviderRegistration(binding10, 0));
                DependencyFactory factory10 = new DependencyFactory(26);
                ProviderBinding binding11 = new ProviderBinding(ClassLookup.keyOf(DatabaseHolder.class),
                        null, factory10, 1);
                ProviderRegistration shortcutLoader = new ProviderRegistration(binding11, 0);
                receiver2.add(shortcutLoader);
                // The DatabaseHolder definition is also made reachable under the ShortcutLoader
                // key.
                new BindingCallback(receiver2, shortcutLoader).bind(ClassLookup.keyOf(ShortcutLoader.class));
                DependencyFactory factory11 = new DependencyFactory(27);
                ProviderBinding binding12 = new ProviderBinding(ClassLookup.keyOf(StateHolder.class),
                        null, factory11, 1);
                receiver2.add(new ProviderRegistration(binding12, 0));
                DependencyFactory factory12 = new DependencyFactory(28);
                ProviderBinding binding13 = new ProviderBinding(ClassLookup.keyOf(UsageTracker.class),
                        null, factory12, 1);
                ProviderRegistration prefsHolder = new ProviderRegistration(binding13, 0);
                receiver2.add(prefsHolder);
                // The UsageTracker definition is also made reachable under the PrefsHolder key.
                new BindingCallback(receiver2, prefsHolder).bind(ClassLookup.keyOf(PrefsHolder.class));
                DependencyFactory factory13 = new DependencyFactory(29);
                ProviderBinding binding14 = new ProviderBinding(ClassLookup.keyOf(ThemeStore.class),
                        null, factory13, 1);
                receiver2.add(new ProviderRegistration(binding14, 0));
                ServiceFactory serviceFactory2 = new ServiceFactory(0);
                ProviderBinding binding15 = new ProviderBinding(ClassLookup.keyOf(IconRepository.class),
                        null, serviceFactory2, 1);
                ProviderRegistration actionRepository = new ProviderRegistration(binding15, 0);
                receiver2.add(actionRepository);
                // The IconRepository definition, built by ServiceFactory 0, is also made reachable
                // under the ActionRepository key.
                new BindingCallback(receiver2, actionRepository).bind(ClassLookup.keyOf(ActionRepository.class));
                ServiceFactory serviceFactory3 = new ServiceFactory(1);
                ProviderBinding binding16 = new ProviderBinding(ClassLookup.keyOf(NotificationStore.class),
                        null, serviceFactory3, 1);
                receiver2.add(new ProviderRegistration(binding16, 0));
                ServiceFactory serviceFactory4 = new ServiceFactory(2);
                ProviderBinding binding17 = new ProviderBinding(ClassLookup.keyOf(SurveyStore.class),
                        null, serviceFactory4, 1);
                receiver2.add(new ProviderRegistration(binding17, 0));
                return Unit.INSTANCE;
            case 8:
                // Formats one entry as "key : value"; for example key "ids" with value new
                // Object[]{1, 2} gives "ids : [1, 2]".
                Map.Entry<String, Object> entry = (Map.Entry) obj;
                StringBuilder sb = new StringBuilder();
                sb.append(entry.getKey());
                sb.append(" : ");
                Object value = entry.getValue();
                // Only Object arrays are expanded; a primitive array such as int[] is not an
                // Object[] and is appended through its default toString, and a null value appends
                // "null".
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                }
                sb.append(value);
                return sb.toString();
            case 9:
                ((SqlDatabase) obj).execute("DROP INDEX index_NShortcutEntity_shortcut_id");
                return Unit.INSTANCE;
            case 10:
                SqlDatabase receiver3 = (SqlDatabase) obj;
                // Dropping first and then creating discards any rows already stored in
                // RemoteFontMetadata, so the table always starts empty with the composite (id,
                // variant) key.
                receiver3.execute("DROP TABLE IF EXISTS RemoteFontMetadata");
                receiver3.execute("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n    'id' TEXT NOT NULL,\n    'variant' TEXT NOT NULL,\n    'scale' REAL NOT NULL,\n    'alphabet_scale' REAL NOT NULL,\n    'clock_scale' REAL NOT NULL,\n    PRIMARY KEY ('id', 'variant')\n)");
                return Unit.INSTANCE;
            case 11:
                ((SqlDatabase) obj).execute("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
                return Unit.INSTANCE;
            case 12:
                ((SqlDatabase) obj).execute("UPDATE Widget\nSET flags = flags & ((1<<6) | (1<<7))");
                return Unit.INSTANCE;
            case 13:
                ((SqlDatabase) obj).execute("CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession ('app_id')");
                return Unit.INSTANCE;
            case 14:
                SqlDatabase receiver4 = (SqlDatabase) obj;
                // entity_id is an AUTOINCREMENT key while id carries its own unique index, so
                // wallpapers are looked up by their text id.
                receiver4.execute("CREATE TABLE IF NOT EXISTS wallpaper (\n    'entity_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    'id' TEXT NOT NULL,\n    'type' TEXT NOT NULL,\n    'data' TEXT NOT NULL,\n    'resource_id' INTEGER NOT NULL,\n    'crop' TEXT\n)");
                receiver4.execute("CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper ('id')");
                // Mappings are keyed by the pair (android_wallpaper_id, device_id), so one Android
                // wallpaper id can map to different wallpaper ids on different devices.
                receiver4.execute("CREATE TABLE IF NOT EXISTS wallpaper_id_mappings (\n    'android_wallpaper_id' INTEGER NOT NULL,\n    'wallpaper_id' TEXT NOT NULL,\n    'device_id' TEXT NOT NULL,\n    PRIMARY KEY ('android_wallpaper_id', 'device_id')\n)");
                return Unit.INSTANCE;
            case 15:
                SqlDatabase receiver5 = (SqlDatabase) obj;
                // Creates the Theme and ThemeLog tables with an index on each foreign-looking id
                // column; IF NOT EXISTS makes each statement a no-op when the object already
                // exists.
                receiver5.execute("CREATE TABLE IF NOT EXISTS `Theme` (\n    `theme_id` TEXT NOT NULL PRIMARY KEY,\n    `wallpaper_id` TEXT NOT NULL,\n    `icon_pack_package_name` TEXT,\n    `icon_pack_display_name` TEXT,\n    `icon_size_percentage` INTEGER NOT NULL,\n    `icon_shape_id` INTEGER NOT NULL,\n    `font_id` TEXT NOT NULL,\n    `prefer_hybrid_mode` INTEGER NOT NULL,\n    `theme_color_override` INTEGER,\n    `at_a_glance_style_uuid` TEXT NOT NULL,\n    `top_padding_percentage` REAL NOT NULL,\n    `created_at` INTEGER NOT NULL,\n    `creation_reason` TEXT NOT NULL\n)");
                receiver5.execute("CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme` (`wallpaper_id`)");
                receiver5.execute("CREATE TABLE IF NOT EXISTS `ThemeLog` (\n    `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n    `theme_id` TEXT NOT NULL,\n    `applied_on` INTEGER NOT NULL\n)");
                receiver5.execute("CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON `ThemeLog` (`theme_id`)");
                return Unit.INSTANCE;
            case 16:
                SqlDatabase receiver6 = (SqlDatabase) obj;
                // Renames the log table first, then splits each creation_reason of the form
                // "reason,payload" into two columns.
                receiver6.execute("ALTER TABLE `ThemeLog` RENAME TO `ThemeLogRecord`");
                receiver6.execute("ALTER TABLE `Theme` ADD COLUMN `creation_reason_payload` TEXT");
                // Both SET expressions read the old creation_reason, because SQLite evaluates them
                // against the row before the update; for example "imported,abc" becomes reason
                // "imported" and payload "abc". Rows without a comma are skipped and keep a NULL
                // payload.
                receiver6.execute("UPDATE `Theme`\nSET `creation_reason_payload` = SUBSTR(`creation_reason`, INSTR(`creation_reason`, ',') + 1),\n    `creation_reason` = SUBSTR(`creation_reason`, 1, INSTR(`creation_reason`, ',') - 1)\nWHERE INSTR(`creation_reason`, ',') > 0");
                return Unit.INSTANCE;
            case 17:
                ((SqlDatabase) obj).execute("ALTER TABLE `Theme` ADD COLUMN `text_color_strategy` INTEGER DEFAULT 0");
                return Unit.INSTANCE;
            case 18:
                ((SqlDatabase) obj).execute("UPDATE `Theme`\nSET `creation_reason_payload` = '[\"' || `creation_reason_payload` || '\"]'\nWHERE `creation_reason` = 'imported'\n  AND `creation_reason_payload` IS NOT NULL");
                return Unit.INSTANCE;
            case 19:
                ((SqlDatabase) obj).execute("\n                UPDATE Feed\n                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                WHERE type = 1 OR type = 3\n             ");
                return Unit.INSTANCE;
            case 20:
                SqlDatabase receiver7 = (SqlDatabase) obj;
                // Creates the new Feed, App, Widget, Shortcut and Oc tables first so the INSERT
                // ... SELECT statements below have a target before the old tables are dropped.
                receiver7.execute("CREATE TABLE IF NOT EXISTS Feed ( 'id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,'item_index' INTEGER NOT NULL, PRIMARY KEY('id','type','item_index'))");
                receiver7.execute("CREATE TABLE IF NOT EXISTS App ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, 'version_code' 'INTEGER' NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, PRIMARY KEY(id))");
                receiver7.execute("CREATE TABLE IF NOT EXISTS Widget ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                receiver7.execute("CREATE TABLE IF NOT EXISTS Shortcut( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT, 'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, 'launch_intents' TEXT NOT NULL, 'categories' TEXT NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB, 'icon_color' INTEGER NOT NULL, 'custom_icon' BLOB, 'custom_icon_color' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, 'rank' INTEGER NOT NULL, 'disabled_message' TEXT, 'disabled_reason' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                receiver7.execute("CREATE TABLE IF NOT EXISTS Oc ( 'date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('date'))");
                // Copies feed rows with type fixed to 0, taking feed_type as the new id and
                // feed_index as item_index.
                receiver7.execute("INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type FROM FeedEntity");
                // Columns are renamed on the way: icon_color_vibrant to icon_color, usage_rank to
                // usage, app_type to categories, modified_icon to icon and corrected_label to
                // normalized_label, while store_cat starts at 0.
                receiver7.execute("INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity");
                // Each launch row becomes an Oc row with item_type 0 and flags 1; date is the
                // primary key, so two launches with the same date would make this insert fail.
                receiver7.execute("INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity");
                // Feed rows whose id was 24 are renumbered to 7 after the copy, so the remap sees
                // the copied rows.
                receiver7.execute("UPDATE Feed SET id = 7 WHERE id = 24");
                // The old tables are dropped only after every copy has run, since the copies read
                // from them.
                receiver7.execute("DROP TABLE AppEntity");
                receiver7.execute("DROP TABLE FeedEntity");
                receiver7.execute("DROP TABLE WidgetEntity");
                receiver7.execute("DROP TABLE NSCEntity");
                receiver7.execute("DROP TABLE ShortcutEntity");
                receiver7.execute("DROP TABLE ItemInfoLaunchEntity");
                // The unique index is created after the data is copied; if two copied apps share
                // package name, class name and user, this statement fails.
                receiver7.execute("CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");
                return Unit.INSTANCE;
            case 21:
                SqlDatabase receiver8 = (SqlDatabase) obj;
                // Creates the Post, VoteOption and Purchase tables; deleting or renaming a Post id
                // cascades to its vote options through the foreign key.
                receiver8.execute("CREATE TABLE IF NOT EXISTS Post ('id' INTEGER NOT NULL, 'title' TEXT NOT NULL, 'type' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'img_url' TEXT, 'content' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('id'))");
                receiver8.execute("CREATE TABLE IF NOT EXISTS VoteOption ('id' INTEGER NOT NULL, 'post' INTEGER NOT NULL, 'data' TEXT NOT NULL, PRIMARY KEY('id'), FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)");
                // CREATE INDEX without IF NOT EXISTS throws if the index is already there.
                receiver8.execute("CREATE INDEX index_VoteOption_post ON VoteOption ('post')");
                receiver8.execute("CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))");
                // SQLite cannot change a column into an AUTOINCREMENT key in place, so the table
                // is rebuilt: create ShortcutNew, copy the rows, drop Shortcut, rename.
                receiver8.execute("CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL)");
                // Existing ids are kept; original_label and original_icon start as NULL and
                // original_icon_color as 0, and disabled_message and disabled_reason are not in
                // the new table.
                receiver8.execute("INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut");
                receiver8.execute("DROP TABLE Shortcut");
                // The rename comes last so that, once the step finishes, the table is again named
                // Shortcut.
                receiver8.execute("ALTER TABLE ShortcutNew RENAME TO Shortcut");
                return Unit.INSTANCE;
            case 22:
                SqlDatabase receiver9 = (SqlDatabase) obj;
                // Order matters: 1 becomes 0 before 2 becomes 1. Reversed, rows at 2 would move to
                // 1 and then on to 0, merging both groups.
                receiver9.execute("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
                receiver9.execute("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
                return Unit.INSTANCE;
            case 23:
                SqlDatabase receiver10 = (SqlDatabase) obj;
                // CustomIcon is keyed by item, launcher icon pack and suggestion index, so one
                // item can hold several suggestions per pack; its two extra indexes serve lookups
                // by item and by launcher pack.
                receiver10.execute("\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n                            'item_id' INTEGER NOT NULL,\n                            'item_type' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'icon_icon_pack_package_name' TEXT NOT NULL,\n                            'icon_resource_name' TEXT,\n                            'icon' BLOB,\n                            'icon_color' INTEGER NOT NULL,\n                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n                            'suggestion_index' INTEGER NOT NULL,\n                            'version' INTEGER NOT NULL,\n                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n                        )\n                        ");
                receiver10.execute("CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON CustomIcon ('item_id', 'item_type')");
                receiver10.execute("CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name ON CustomIcon ('launcher_icon_pack_package_name')");
                // In ContextualProfile, feed_type is the AUTOINCREMENT key, and profiles are also
                // unique by uuid.
                receiver10.execute("\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                            'uuid' TEXT NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'creation_time' INTEGER NOT NULL,\n                            'last_trigger_time' INTEGER NOT NULL\n                        )\n                        ");
                receiver10.execute("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)");
                return Unit.INSTANCE;
            case 24:
                SqlDatabase receiver11 = (SqlDatabase) obj;
                receiver11.execute("\n                        CREATE TABLE IF NOT EXISTS Notification (\n                            'key' TEXT NOT NULL,\n                            'package' TEXT NOT NULL,\n                            'user' INTEGER NOT NULL,\n                            'post_time' INTEGER NOT NULL,\n                            'reference_time' INTEGER NOT NULL,\n                            'removed_time' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'channel_id' TEXT,\n                            'parent_channel_id' TEXT,\n                            'channel_name' TEXT,\n                            'importance' INTEGER NOT NULL,\n                            'sentiment' INTEGER,\n                            'removed_reason' INTEGER NOT NULL,\n                            'category' TEXT,\n                            'shortcut_id' TEXT,\n                            'flags' INTEGER NOT NULL,\n                            PRIMARY KEY ('key', 'post_time')\n                        )\n                        ");
                // Sets bit 512 on every shortcut whose flags have bit 2 set; for example flags 2
                // becomes 514, while flags 1 is left at 1.
                receiver11.execute("UPDATE Shortcut SET flags = flags | 512 WHERE  flags & 2");
                receiver11.execute("ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB");
                StringBuilder sb2 = new StringBuilder();
                // A NOT NULL column needs a default, so it is built from the device's current
                // offset in milliseconds; for example UTC+2 gives 7200000.
                sb2.append("ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT ");
                TimeZone timeZone = TimeZone.getDefault();
                // The offset is taken once, at migration time, so every existing Oc row gets the
                // same value whatever zone or daylight-saving state it was recorded in.
                sb2.append(timeZone.getOffset(System.currentTimeMillis()));
                receiver11.execute(sb2.toString());
                // Existing rows get duration 0, and new Activity rows are keyed by (start_time,
                // type).
                receiver11.execute("ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
                receiver11.execute("\n                        CREATE TABLE IF NOT EXISTS Activity (\n                            'type' INTEGER NOT NULL,\n                            'start_time' INTEGER NOT NULL,\n                            'duration' INTEGER NOT NULL,\n                            'time_zone_offset' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                             PRIMARY KEY ('start_time', 'type')\n                        )\n                        ");
                receiver11.execute("ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");
                return Unit.INSTANCE;
            case 25:
                ((SqlDatabase) obj).execute("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");
                return Unit.INSTANCE;
            case 26:
                SqlDatabase receiver12 = (SqlDatabase) obj;
                // Clears flags on every Oc row before the new Feed column and the Survey table are
                // added.
                receiver12.execute("UPDATE Oc SET flags = 0");
                receiver12.execute("ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0");
                receiver12.execute("\n                CREATE TABLE IF NOT EXISTS Survey (\n                    'question_type' INTEGER NOT NULL,\n                    'question_reference' TEXT NOT NULL,\n                    'answer' INTEGER NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    'time_zone_offset' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('question_type', 'question_reference')\n                )\n            ");
                return Unit.INSTANCE;
            case 27:
                NotificationCategory notificationCategory = (NotificationCategory) obj;
                StringBuilder sb3 = new StringBuilder();
                // Builds one SQL CASE arm from the category; for example string "msg" with int 3
                // gives WHEN 'msg' THEN 3. The string is inserted without escaping quotes.
                sb3.append("WHEN '");
                sb3.append(notificationCategory.getAsString());
                sb3.append("' THEN ");
                sb3.append(notificationCategory.getAsInt());
                return sb3.toString();
            case 28:
                SqlDatabase receiver13 = (SqlDatabase) obj;
                // SQLite allows adding a REFERENCES column only with a NULL default, so every
                // existing App and Shortcut row starts with no custom icon.
                receiver13.execute("ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL");
                receiver13.execute("ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL");
                receiver13.execute("\n                CREATE TABLE IF NOT EXISTS SimilarApp (\n                    'timestamp' INTEGER NOT NULL,\n                    'original_app_package_name' TEXT NOT NULL,\n                    'similar_app_package_name' TEXT NOT NULL,\n                    'similar_app_index' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                     PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')\n                )\n            ");
                // Turns the '~none~' marker into an empty string before the copy below, so the
                // copied rows already hold the new form.
                receiver13.execute("UPDATE CustomIcon SET launcher_icon_pack_package_name = '' WHERE launcher_icon_pack_package_name = '~none~'");
                receiver13.execute("UPDATE CustomIcon SET icon_icon_pack_package_name = '' WHERE icon_icon_pack_package_name = '~none~'");
                receiver13.execute(SqlTemplates.resolve("\n                CREATE TABLE IF NOT EXISTS CustomIconTemp (\n                    'id' INTEGER NOT NULL,\n                    'item_id' INTEGER NOT NULL,\n                    'item_type' INTEGER NOT NULL,\n                    'flags' INTEGER NOT NULL,\n                    'source_ippn' TEXT NOT NULL,\n                    'icon_package_name' TEXT,\n                    'icon_resource_name' TEXT,\n                    'launcher_ippn' TEXT NOT NULL,\n                    'timestamp' INTEGER NOT NULL,\n                    PRIMARY KEY ('id')\n                )\n            "));
                // The unique index on (item_type, item_id, launcher_ippn) is what makes INSERT OR
                // IGNORE keep only the first row per item and launcher pack.
                receiver13.execute("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')");
                // Read once so every copied row gets the same timestamp.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    // Copies only CustomIcon rows whose icon still equals the icon of an App (type
                    // 0) or Shortcut (type 2) with bit 64 set; id is not given, so SQLite assigns
                    // fresh integer keys.
                    receiver13.execute("INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn  , icon_package_name, icon_resource_name, launcher_ippn  , timestamp) SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, " + currentTimeMillis + "              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE flags & 64 != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE flags & 64 != 0)");
                } catch (SQLException e) {
                    // A SQL error in the copy is reported and not rethrown, so the steps below
                    // still run on whatever CustomIconTemp holds.
                    ErrorReporter.report(e);
                }
                // The old table is dropped and the temporary one takes its name, so the subqueries
                // below read the rebuilt rows with their new ids.
                receiver13.execute("DROP TABLE CustomIcon");
                receiver13.execute("ALTER TABLE CustomIconTemp RENAME TO CustomIcon");
                // Each app gets the id of its matching rebuilt icon row, or NULL when none
                // matches; unique (item_type, item_id, launcher_ippn) still allows several rows
                // per item, and the scalar subquery then takes one of them.
                receiver13.execute("UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)");
                receiver13.execute("UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)");
                // Bit 64 is cleared only after the copy, which selects on it; for example flags 65
                // becomes 1.
                receiver13.execute("UPDATE App SET flags = flags & ~64");
                receiver13.execute("UPDATE Shortcut SET flags = flags & ~64");
                return Unit.INSTANCE;
            default:
                ((SqlDatabase) obj).execute("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");
                return Unit.INSTANCE;
        }
    }
}
