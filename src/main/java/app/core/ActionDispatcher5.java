/*
 * Runs one callback out of many, chosen by a numeric task id. The single invoke entry point casts
 * its argument to the type that branch expects and returns that branch's result, or Unit.INSTANCE
 * when it produces nothing else. Most branches do one of four things: fill dialog and page
 * builders with titles, tiles and buttons; read the Shortcut, SimilarApp, SystemIdInfo and Theme
 * tables through a DatabaseAccess into lists of row objects; register theme-related providers in a
 * ComponentRegistry; or convert intents, bytes and survey answers to text. The taskId is fixed at
 * construction, so an instance runs the same branch on every call, and an argument of another type
 * fails at the cast with a ClassCastException. Any Throwable raised inside a branch leaves invoke
 * as the same object, not wrapped.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.EntityException;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements ActionFunction so an instance can be passed wherever that one-argument function is
 * expected; invoke is the only public method, and each private helper below is reached only from
 * one of its cases.
 */
public final class ActionDispatcher5 implements ActionFunction {

    /**
     * Selects the branch of invoke. Ids 0 through 28 each have their own case, and any other
     * value, negative ones included, reaches the default branch that reads the Theme table.
     * Because the field is final, an instance can never switch to another branch.
     */
    public final int taskId;

    public ActionDispatcher5(int taskId) {
        this.taskId = taskId;
    }

    public ActionDispatcher5(PageHandlers component, int taskId) {
        this.taskId = taskId;
    }

    /**
     * Turns a PositionedItem into a list of one or two items. The list has one element unless the
     * item wraps an ItemWrapper whose details are non-null and have at least one of info, extra,
     * extraLabel or extraIcon set. In that case the list holds the item itself, followed by a new
     * PositionedItem that carries the details' info at the same position and count.
     */
    private final Object chainWithParent(Object p) {
        final PositionedItem item = (PositionedItem) p;
        if (item.item instanceof ItemWrapper) {
            ItemDetails details = ((ItemWrapper) item.item).getDetails();
            if (details != null && (details.info != null || details.extra != null || details.extraLabel != null || details.extraIcon != null)) {
                ItemDetails parentDetails = ((ItemWrapper) item.item).getDetails();
                // If the details carry only extra fields and info is null, a fresh ItemInfo made
                // of zero and null fields is used instead, so the second element is still built.
                // For example, details with only extraLabel set give [item, PositionedItem(blank
                // info, item.position, item.count)].
                ItemInfo parentInfo = (parentDetails != null && parentDetails.info != null) ? parentDetails.info : new ItemInfo(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                PositionedItem[] items = new PositionedItem[2];
                items[0] = item;
                items[1] = new PositionedItem(parentInfo, item.position, item.count);
                return ListFactory.listOf(items);
            }
        }
        // Plain items and wrappers with empty details fall through to here and come back as a
        // single-element list, so callers always receive a list.
        return ListFactory.listOf(new PositionedItem[]{item});
    }

    /**
     * Fills the given DialogBuilder in place with the thank-you title, the heart toggle icon and a
     * positive button. DialogTexts.createMessage builds that button from the analytics-enabled
     * thank-you message and the okay label. The caller keeps the configured builder, so the return
     * value is just Unit.INSTANCE.
     */
    private final Object showThankYouDialog(Object p) {
        final DialogBuilder dialog = (DialogBuilder) p;
        Context context = dialog.context;
        dialog.setTitle(context.getText(R.string.thank_you));
        DialogBuilder.setToggleResource(dialog, R.drawable.ic_ip_act_heart, 2);
        DialogBuilder.setPositiveButton(dialog, DialogTexts.createMessage(context, R.string.accept_new_terms_analytics_enabled_thank_you_message, dialog, 6, R.string.button_okay), null, false, false, null, 126);
        return Unit.INSTANCE;
    }

    /**
     * Collects every work_spec_id from SystemIdInfo as a string, in the order the database returns
     * them. DISTINCT drops repeated ids, so an id stored in several rows appears once, and an
     * empty table gives an empty list. The statement is closed in finally even when reading a row
     * throws.
     */
    private final Object queryWorkSpecIds(Object p) throws Exception {
        final DatabaseAccess db = (DatabaseAccess) p;
        DatabaseStatement cursor = db.query("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
        try {
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns every shortcut row with the 2 flag bit set, as ShortcutEntity objects. The statement is
     * closed in the finally block whether or not the read fails.
     */
    private final Object queryPinnedShortcuts(Object p) throws Exception {
        final DatabaseAccess db = (DatabaseAccess) p;
        // In SQL, flags & 2 counts as true for any nonzero result, so a row is kept whenever that
        // bit is set, whatever its other bits. For example flags 6 (4 + 2) matches, while flags 4
        // does not.
        DatabaseStatement statement = db.query("\n        SELECT * FROM Shortcut\n        WHERE flags & 2\n        ");
        try {
            final DatabaseStatement cursor = statement;
            // Column positions are looked up by name once, before the loop. The reads below
            // therefore do not depend on where each column sits in the table, even with SELECT *.
            int idIndex = ListFactory.columnIndex(cursor, "id");
            int packageNameIndex = ListFactory.columnIndex(cursor, "package_name");
            int classNameIndex = ListFactory.columnIndex(cursor, "class_name");
            int userIndex = ListFactory.columnIndex(cursor, "user");
            int shortcutIdIndex = ListFactory.columnIndex(cursor, "shortcut_id");
            int launchIntentsIndex = ListFactory.columnIndex(cursor, "launch_intents");
            int categoriesIndex = ListFactory.columnIndex(cursor, "categories");
            int labelIndex = ListFactory.columnIndex(cursor, "label");
            int originalLabelIndex = ListFactory.columnIndex(cursor, "original_label");
            int normalizedLabelIndex = ListFactory.columnIndex(cursor, "normalized_label");
            int sectionLabelIndex = ListFactory.columnIndex(cursor, "section_label");
            int flagsIndex = ListFactory.columnIndex(cursor, "flags");
            int originalIconIndex = ListFactory.columnIndex(cursor, "original_icon");
            int timeStampIndex = ListFactory.columnIndex(cursor, "time_stamp");
            int typeIndex = ListFactory.columnIndex(cursor, "type");
            int fallbackAppIdIndex = ListFactory.columnIndex(cursor, "fallback_app_id");
            int appIdIndex = ListFactory.columnIndex(cursor, "app_id");
            int usageIndex = ListFactory.columnIndex(cursor, "usage");
            int iconResIndex = ListFactory.columnIndex(cursor, "icon_res");
            int longLabelIndex = ListFactory.columnIndex(cursor, "long_label");
            int rankIndex = ListFactory.columnIndex(cursor, "rank");
            int customIconIdIndex = ListFactory.columnIndex(cursor, "custom_icon_id");
            int iconIndex = ListFactory.columnIndex(cursor, "icon");
            int iconNotBadgedIndex = ListFactory.columnIndex(cursor, "icon_not_badged");
            int originalIconColorIndex = ListFactory.columnIndex(cursor, "original_icon_color");
            int iconColorIndex = ListFactory.columnIndex(cursor, "icon_color");
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                // Integer columns are read as long and narrowed with a cast, which keeps only the
                // low 32 bits. A stored value outside the int range would come back wrapped, for
                // example 4294967297 becomes 1.
                int startId = (int) cursor.getLong(idIndex);
                String packageName = cursor.getString(packageNameIndex);
                // Only columns read through an isNull check may come back null. The other columns
                // are read directly and passed on as the statement returns them.
                String className = cursor.isNull(classNameIndex) ? null : cursor.getString(classNameIndex);
                long userSerial = cursor.getLong(userIndex);
                String shortcutId = cursor.getString(shortcutIdIndex);
                String intentUri = cursor.getString(launchIntentsIndex);
                String category = cursor.getString(categoriesIndex);
                String label = cursor.getString(labelIndex);
                String rawOriginalLabel = cursor.isNull(originalLabelIndex) ? null : cursor.getString(originalLabelIndex);
                String rawNormalizedLabel = cursor.getString(normalizedLabelIndex);
                UserInfo.Companion.getClass();
                // The stored normalized_label text is turned into a UserInfo by
                // ConverterHelper.parse before it reaches the entity, so the entity never holds
                // the raw string.
                UserInfo normalizedLabel = ConverterHelper.parse(rawNormalizedLabel);
                String sectionLabel = cursor.getString(sectionLabelIndex);
                int flags = (int) cursor.getLong(flagsIndex);
                byte[] originalIcon = cursor.isNull(originalIconIndex) ? null : cursor.getBlob(originalIconIndex);
                long lastUpdated = cursor.getLong(timeStampIndex);
                int persistedType = (int) cursor.getLong(typeIndex);
                int persistedFallbackPackageId = (int) cursor.getLong(fallbackAppIdIndex);
                int appId = (int) cursor.getLong(appIdIndex);
                int usage = (int) cursor.getLong(usageIndex);
                String iconResourceName = cursor.isNull(iconResIndex) ? null : cursor.getString(iconResIndex);
                String longLabel = cursor.isNull(longLabelIndex) ? null : cursor.getString(longLabelIndex);
                int rank = (int) cursor.getLong(rankIndex);
                // custom_icon_id is boxed into a Long, so a NULL column stays null instead of
                // becoming 0. This lets an entity with no custom icon be told apart from one with
                // id 0.
                Long customIconId = cursor.isNull(customIconIdIndex) ? null : Long.valueOf(cursor.getLong(customIconIdIndex));
                ShortcutEntity entry = new ShortcutEntity(startId, packageName, className, userSerial, shortcutId, intentUri, category, label, rawOriginalLabel, normalizedLabel, sectionLabel, flags, originalIcon, lastUpdated, persistedType, persistedFallbackPackageId, appId, usage, iconResourceName, longLabel, rank, customIconId);
                // The constructor takes twenty-two values, and icon, iconNotBadged,
                // originalIconColor and iconColor are not among them, so they are set on the new
                // entity afterwards. The two blobs become null for NULL columns, while the two
                // colors are read without a check.
                entry.icon = cursor.isNull(iconIndex) ? null : cursor.getBlob(iconIndex);
                entry.iconNotBadged = cursor.isNull(iconNotBadgedIndex) ? null : cursor.getBlob(iconNotBadgedIndex);
                entry.originalIconColor = (int) cursor.getLong(originalIconColorIndex);
                entry.iconColor = (int) cursor.getLong(iconColorIndex);
                arrayList.add(entry);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Builds a RowEntry from positions 1 to 5 of the row's value array; position 0 is not read.
     * The ValueArray is created on first use and stored back on the row, so later calls for the
     * same row reuse it instead of building another.
     */
    private final Object createFromRow(Object p) {
        RowSource row = (RowSource) p;
        if (row.cachedValues == null) {
            row.cachedValues = new ValueArray(0, row);
        }
        ValueArray values = row.cachedValues;
        String entryType = (String) values.get(1);
        // StringMatcher.toIntOrNull turns the text into an Integer or null. The fallback app id
        // and the user serial below go through the same conversion, so each of the three ids may
        // be null in the RowEntry.
        Integer componentId = StringMatcher.toIntOrNull(entryType);
        CharSequence rawPackageName = (CharSequence) values.get(2);
        // An empty value means no package name.
        String packageName = (String) (rawPackageName.length() == 0 ? null : rawPackageName);
        String intAsString2 = (String) values.get(3);
        Integer fallbackAppId = StringMatcher.toIntOrNull(intAsString2);
        String intAsString3 = (String) values.get(4);
        Integer userSerialNumber = StringMatcher.toIntOrNull(intAsString3);
        CharSequence categorySectionLabel = (CharSequence) values.get(5);
        // StringUtils.firstChar reduces the category section label to a single char, and only that
        // char is handed to the RowEntry.
        char firstChar = StringUtils.firstChar(categorySectionLabel);
        return new RowEntry(componentId, packageName, fallbackAppId, userSerialNumber, firstChar);
    }

    /**
     * Builds the same layout as showThankYouDialog: title, heart toggle and okay button. The only
     * difference is the message resource, here survey_thank_you.
     */
    private final Object showSurveyThankYouDialog(Object p) {
        final DialogBuilder dialog = (DialogBuilder) p;
        Context context = dialog.context;
        dialog.setTitle(context.getText(R.string.thank_you));
        DialogBuilder.setToggleResource(dialog, R.drawable.ic_ip_act_heart, 2);
        DialogBuilder.setPositiveButton(dialog, DialogTexts.createMessage(context, R.string.survey_thank_you, dialog, 6, R.string.button_okay), null, false, false, null, 126);
        return Unit.INSTANCE;
    }

    /**
     * Fills the dialog that explains that no notifications are eligible for the summary. It tags
     * the dialog with the input class name notification_summary_info, sets the summary title, and
     * adds the okay button built from the info message. Unlike the two thank-you dialogs, it sets
     * no toggle icon.
     */
    private final Object showNotificationSummaryInfo(Object p) {
        final DialogBuilder dialog = (DialogBuilder) p;
        DialogBuilder.setInputClassName(dialog, "notification_summary_info");
        dialog.setTitle(dialog.context.getText(R.string.notification_summary));
        DialogBuilder.setPositiveButton(dialog, DialogTexts.createMessage(dialog.context, R.string.notification_summary_no_eligible_notifications_info, dialog, 6, R.string.button_okay), null, false, false, null, 126);
        return Unit.INSTANCE;
    }

    /**
     * Renders a chosen survey option as one line of text: the option label, then the detail in
     * parentheses if there is one, then a colon and the free-text answer if one was given. For
     * example, label Other with detail tablet and answer too slow gives "Other (tablet): too
     * slow", and a label with neither extra gives just "Other".
     */
    private final Object formatLabel(Object p) {
        final OptionSelection snapshot = (OptionSelection) p;
        CharSequence response = snapshot.serializable.additionalMessage;
        StringBuilder builder = new StringBuilder();
        SurveyOption option = snapshot.option;
        builder.append(option.label);
        CharSequence detail = option.detail;
        if (detail != null) {
            builder.append(" (");
            builder.append(detail);
            builder.append(")");
        }
        if (response != null) {
            builder.append(": ");
            builder.append(response);
        }
        return builder.toString();
    }

    /**
     * Runs the branch chosen by taskId against p and returns its result. p must already be of the
     * type that branch casts to. Branches that only change their argument, such as the dialog and
     * page builders, return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p) {
        try {
            switch (this.taskId) {
                // Builds the page for a user who is unsure about setting the default launcher. It
                // sets a message style keyed set_as_default_unsure, then a title and a message,
                // then two caret tiles (bell icon with title and description, floppy-disk icon
                // with title only), then try-for-today and not-now buttons.
                case 0: {
                    PlaygroundPage builder = (PlaygroundPage) p;
                    PlaygroundPage.setMessageStyle(4, builder, "set_as_default_unsure");
                    Context ctx = builder.context;
                    builder.setTitle(ctx.getText(R.string.set_default_launcher_unsure_dialog_title_v2), null);
                    PlaygroundPage.addMessage(builder, ctx.getText(R.string.set_default_launcher_unsure_dialog_message_v2), false, 14);
                    // Each tile gets its own new Object as its first argument, so no two tiles
                    // receive the same instance.
                    PlaygroundPage.addCaretTile(builder, new Object(), ctx.getText(R.string.set_default_launcher_unsure_dialog_try_for_today_title), ctx.getText(R.string.set_default_launcher_unsure_dialog_try_for_today_description), builder.createIdentifier(R.drawable.ic_ip_act_bell), null, false, 880);
                    PlaygroundPage.addCaretTile(builder, new Object(), ctx.getText(R.string.set_default_launcher_unsure_dialog_old_home_screen_saved), null, builder.createIdentifier(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    PlaygroundPage.addPositiveButton(builder, ctx.getText(R.string.button_try_for_today), null, null, 14);
                    PlaygroundPage.addNegativeButton(builder, ctx.getText(R.string.button_not_now), null, 6);
                    return Unit.INSTANCE;
                }
                // Builds the why-switch page. The separator is turned off before the title is set,
                // and three caret tiles with light-bulb, check-circle and replay icons come before
                // the switch and not-now buttons.
                case 1: {
                    PlaygroundPage builder = (PlaygroundPage) p;
                    PlaygroundPage.setMessageStyle(4, builder, "set_as_default_why_switch");
                    builder.showSeparator = false;
                    Context ctx2 = builder.context;
                    builder.setTitle(ctx2.getText(R.string.set_default_launcher_why_switch_dialog_title), null);
                    PlaygroundPage.addCaretTile(builder, new Object(), ctx2.getText(R.string.set_default_launcher_why_switch_dialog_homescreen_description), null, builder.createIdentifier(R.drawable.ic_ip_act_light_bulb), null, false, 884);
                    PlaygroundPage.addCaretTile(builder, new Object(), ctx2.getText(R.string.set_default_launcher_why_switch_dialog_permission_description), null, builder.createIdentifier(R.drawable.ic_ip_act_check_circle), null, false, 884);
                    Object[] args = new Object[1];
                    // ActivityScopesKt.buildPath combines the title, advanced and switch-launcher
                    // preference names. getString then puts that result into the format
                    // placeholder of the third tile's description.
                    args[0] = ActivityScopesKt.buildPath(ctx2, R.string.pref_title, R.string.pref_advanced, R.string.pref_switch_launcher);
                    PlaygroundPage.addCaretTile(builder, new Object(), ctx2.getString(R.string.set_default_launcher_why_switch_dialog_switch_back_description, args), null, builder.createIdentifier(R.drawable.ic_ip_act_replay), null, false, 884);
                    PlaygroundPage.addPositiveButton(builder, ctx2.getText(R.string.button_switch), null, null, 14);
                    PlaygroundPage.addNegativeButton(builder, ctx2.getText(R.string.button_not_now), null, 6);
                    return Unit.INSTANCE;
                }
                // Marks the given ModelFlags as enabled and leaves every other part of it
                // untouched.
                case 2: {
                    ModelFlags flags = (ModelFlags) p;
                    flags.enabled = true;
                    return Unit.INSTANCE;
                }
                case 3: {
                    ComponentRegistry register = (ComponentRegistry) p;
                    // Each provider is registered and then passed to AnimatorAwait.await along
                    // with the registry before the next one is made, so registrations happen in
                    // this order. The number given to each ThemeModuleDefinition or ServiceFactory decides
                    // which factory backs that class, and changing a number rebinds the class.
                    ProviderRegistration registration = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(EmptyPlaceholder.class), null, new ThemeModuleDefinition(2), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration), null);
                    ProviderRegistration registration2 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(ScopeContext.class), null, new ThemeModuleDefinition(3), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration2), null);
                    ProviderRegistration registration3 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(WidgetSettings.class), null, new ThemeModuleDefinition(4), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration3), null);
                    ProviderRegistration registration4 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(IconPackResolver.class), null, new ThemeModuleDefinition(5), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration4), null);
                    ProviderRegistration registration5 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(ShapeSettings.class), null, new ThemeModuleDefinition(6), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration5), null);
                    ProviderRegistration registration6 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, new ThemeModuleDefinition(7), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration6), null);
                    ProviderRegistration registration7 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(GridSettings.class), null, new ThemeModuleDefinition(8), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration7), null);
                    ProviderRegistration registration8 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(ThemeScope.class), null, new ThemeModuleDefinition(9), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration8), null);
                    ProviderRegistration registration9 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(FontSettings.class), null, new ThemeModuleDefinition(10), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration9), null);
                    // From here on the bindings use ServiceFactory, numbered 27 to 29, instead of
                    // ThemeModuleDefinition.
                    ProviderRegistration registration10 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(ServiceBinding.class), null, new ServiceFactory(27), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration10), null);
                    ProviderRegistration registration11 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(FontThemeConverter.class), null, new ServiceFactory(28), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration11), null);
                    ProviderRegistration registration12 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(PreviewSettings.class), null, new ServiceFactory(29), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration12), null);
                    // The last two bindings return to ThemeModuleDefinition with numbers 0 and 1,
                    // after the ones numbered 2 to 10 above. ThemeSharingEntry is written with its
                    // full package name here.
                    ProviderRegistration registration13 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(dralalio.launcher.theming.sharing.ThemeSharingEntry.class), null, new ThemeModuleDefinition(0), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration13), null);
                    ProviderRegistration registration14 = Registrations.register(new ProviderBinding(Reflection.getOrCreateKotlinClass(ThemeShareController.class), null, new ThemeModuleDefinition(1), 1), register);
                    AnimatorAwait.await(new BindingCallback(register, registration14), null);
                    return Unit.INSTANCE;
                }
                case 4: {
                    Animatable animatable = (Animatable) p;
                    AnimationDefaults.Companion.getClass();
                    animatable.animate(0.1f, 3, 0);
                    return Unit.INSTANCE;
                }
                // Reads the rows with the 2 flag bit set, using thirteen named columns instead of
                // SELECT *, in ascending id order, into ScoreUpdate objects. No icon blobs are
                // read, which keeps each row smaller than in queryPinnedShortcuts.
                case 5: {
                    DatabaseAccess op = (DatabaseAccess) p;
                    DatabaseStatement query = op.query("\n        SELECT id, package_name, class_name, user, shortcut_id, launch_intents, label, normalized_label, section_label, flags, type, usage, custom_icon_id FROM Shortcut\n        WHERE flags & 2\n        ORDER BY id ASC\n        ");
                    try {
                        ArrayList arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            // Columns are read by position, so indexes 0 to 12 must follow the
                            // SELECT list exactly. Reordering or adding a column there without
                            // changing these numbers would read the wrong values into the wrong
                            // fields.
                            int id = (int) query.getLong(0);
                            String packageName = query.getString(1);
                            String className = query.isNull(2) ? null : query.getString(2);
                            long userSerialNumber = query.getLong(3);
                            String shortcutId = query.getString(4);
                            String intentUri = query.getString(5);
                            String label = query.getString(6);
                            String normalizedLabel = query.getString(7);
                            UserInfo.Companion.getClass();
                            UserInfo normalizedLabelUserInfo = ConverterHelper.parse(normalizedLabel);
                            String sectionLabel = query.getString(8);
                            int flags = (int) query.getLong(9);
                            int persistedType = (int) query.getLong(10);
                            int usage = (int) query.getLong(11);
                            Long customIconId = query.isNull(12) ? null : Long.valueOf(query.getLong(12));
                            arrayList.add(new ScoreUpdate(id, packageName, className, userSerialNumber, shortcutId, intentUri, label, normalizedLabelUserInfo, sectionLabel, flags, persistedType, usage, customIconId));
                        }
                        return arrayList;
                    } finally {
                        query.close();
                    }
                }
                case 6: {
                    DatabaseAccess op2 = (DatabaseAccess) p;
                    // Reads the id, shortcut id, time stamp, package, user and flags of every row
                    // whose type is 0, and maps each row to a ShortcutSummary.
                    DatabaseStatement query2 = op2.query("\n        SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut\n        WHERE type = 0\n        ");
                    try {
                        ArrayList arrayList2 = new ArrayList();
                        while (query2.moveToNext()) {
                            query2.getLong(0);
                            String shortcutId2 = query2.getString(1);
                            long timeStamp = query2.getLong(2);
                            String packageName = query2.getString(3);
                            long userSerialNumber2 = query2.getLong(4);
                            int flags2 = (int) query2.getLong(5);
                            // ShortcutSummary takes flags, time stamp, user serial, shortcut id
                            // and package name in that order, which differs from the SELECT order.
                            // Any edit to either list must keep the two matched by meaning, not by
                            // position.
                            arrayList2.add(new ShortcutSummary(flags2, timeStamp, userSerialNumber2, shortcutId2, packageName));
                        }
                        return arrayList2;
                    } finally {
                        query2.close();
                    }
                }
                // Uses the same row mapping as queryPinnedShortcuts, but over every Shortcut row
                // with no filter or ORDER BY. The result follows whatever order the database
                // yields, and an empty table gives an empty list.
                case 7: {
                    DatabaseAccess op3 = (DatabaseAccess) p;
                    DatabaseStatement cursor = op3.query("SELECT * FROM Shortcut");
                    try {
                        int idIndex = ListFactory.columnIndex(cursor, "id");
                        int packageNameIndex = ListFactory.columnIndex(cursor, "package_name");
                        int classNameIndex = ListFactory.columnIndex(cursor, "class_name");
                        int userIndex = ListFactory.columnIndex(cursor, "user");
                        int shortcutIdIndex = ListFactory.columnIndex(cursor, "shortcut_id");
                        int launchIntentsIndex = ListFactory.columnIndex(cursor, "launch_intents");
                        int categoriesIndex = ListFactory.columnIndex(cursor, "categories");
                        int labelIndex = ListFactory.columnIndex(cursor, "label");
                        int originalLabelIndex = ListFactory.columnIndex(cursor, "original_label");
                        int normalizedLabelIndex = ListFactory.columnIndex(cursor, "normalized_label");
                        int sectionLabelIndex = ListFactory.columnIndex(cursor, "section_label");
                        int flagsIndex = ListFactory.columnIndex(cursor, "flags");
                        int originalIconIndex = ListFactory.columnIndex(cursor, "original_icon");
                        int timeStampIndex = ListFactory.columnIndex(cursor, "time_stamp");
                        int typeIndex = ListFactory.columnIndex(cursor, "type");
                        int fallbackAppIdIndex = ListFactory.columnIndex(cursor, "fallback_app_id");
                        int appIdIndex = ListFactory.columnIndex(cursor, "app_id");
                        int usageIndex = ListFactory.columnIndex(cursor, "usage");
                        int iconResIndex = ListFactory.columnIndex(cursor, "icon_res");
                        int longLabelIndex = ListFactory.columnIndex(cursor, "long_label");
                        int rankIndex = ListFactory.columnIndex(cursor, "rank");
                        int customIconIdIndex = ListFactory.columnIndex(cursor, "custom_icon_id");
                        int iconIndex = ListFactory.columnIndex(cursor, "icon");
                        int iconNotBadgedIndex = ListFactory.columnIndex(cursor, "icon_not_badged");
                        int originalIconColorIndex = ListFactory.columnIndex(cursor, "original_icon_color");
                        int iconColorIndex = ListFactory.columnIndex(cursor, "icon_color");
                        ArrayList arrayList3 = new ArrayList();
                        while (cursor.moveToNext()) {
                            int startId = (int) cursor.getLong(idIndex);
                            String packageName = cursor.getString(packageNameIndex);
                            String className = cursor.isNull(classNameIndex) ? null : cursor.getString(classNameIndex);
                            long userSerialNumber = cursor.getLong(userIndex);
                            String shortcutId = cursor.getString(shortcutIdIndex);
                            String intentUri = cursor.getString(launchIntentsIndex);
                            String category = cursor.getString(categoriesIndex);
                            String label = cursor.getString(labelIndex);
                            String originalLabel = cursor.isNull(originalLabelIndex) ? null : cursor.getString(originalLabelIndex);
                            String rawNormalizedLabel = cursor.getString(normalizedLabelIndex);
                            UserInfo.Companion.getClass();
                            UserInfo normalizedLabel = ConverterHelper.parse(rawNormalizedLabel);
                            String sectionLabel = cursor.getString(sectionLabelIndex);
                            int flags = (int) cursor.getLong(flagsIndex);
                            byte[] originalIcon = cursor.isNull(originalIconIndex) ? null : cursor.getBlob(originalIconIndex);
                            long lastUpdated = cursor.getLong(timeStampIndex);
                            int persistedType = (int) cursor.getLong(typeIndex);
                            int persistedFallbackPackageId = (int) cursor.getLong(fallbackAppIdIndex);
                            int appId = (int) cursor.getLong(appIdIndex);
                            int usage = (int) cursor.getLong(usageIndex);
                            String iconResourceName = cursor.isNull(iconResIndex) ? null : cursor.getString(iconResIndex);
                            String longLabel = cursor.isNull(longLabelIndex) ? null : cursor.getString(longLabelIndex);
                            int rank = (int) cursor.getLong(rankIndex);
                            Long customIconId = cursor.isNull(customIconIdIndex) ? null : Long.valueOf(cursor.getLong(customIconIdIndex));
                            // Built exactly as in queryPinnedShortcuts, with the four icon fields
                            // set after construction. Any change to the entity's fields must be
                            // made in each of these copies.
                            ShortcutEntity entry = new ShortcutEntity(startId, packageName, className, userSerialNumber, shortcutId, intentUri, category, label, originalLabel, normalizedLabel, sectionLabel, flags, originalIcon, lastUpdated, persistedType, persistedFallbackPackageId, appId, usage, iconResourceName, longLabel, rank, customIconId);
                            entry.icon = cursor.isNull(iconIndex) ? null : cursor.getBlob(iconIndex);
                            entry.iconNotBadged = cursor.isNull(iconNotBadgedIndex) ? null : cursor.getBlob(iconNotBadgedIndex);
                            entry.originalIconColor = (int) cursor.getLong(originalIconColorIndex);
                            entry.iconColor = (int) cursor.getLong(iconColorIndex);
                            arrayList3.add(entry);
                        }
                        return arrayList3;
                    } finally {
                        cursor.close();
                    }
                }
                // Returns the ids of the rows whose type is 0, as boxed Integers. The value is
                // bound before the first moveToNext, and index 1 refers to the statement's only ?
                // placeholder.
                case 8: {
                    DatabaseAccess op4 = (DatabaseAccess) p;
                    DatabaseStatement statement = op4.query("SELECT id FROM Shortcut WHERE type = (?)");
                    try {
                        statement.bindLong(1, 0L);
                        ArrayList arrayList4 = new ArrayList();
                        while (statement.moveToNext()) {
                            int value = (int) statement.getLong(0);
                            arrayList4.add(Integer.valueOf(value));
                        }
                        return arrayList4;
                    } finally {
                        statement.close();
                    }
                }
                case 9: {
                    DatabaseAccess op5 = (DatabaseAccess) p;
                    // Keeps only type-0 rows and sorts them so rows with the 4 flag bit come
                    // first, then by ascending rank within each group. For example, rows (flags 4,
                    // rank 3), (flags 0, rank 1) and (flags 4, rank 1) come out in the order
                    // flagged rank 1, flagged rank 3, unflagged rank 1.
                    DatabaseStatement cursor = op5.query("\n        SELECT * FROM Shortcut\n        WHERE type == 0\n        ORDER BY (flags & 4) DESC, rank ASC\n        ");
                    try {
                        int idIndex = ListFactory.columnIndex(cursor, "id");
                        int packageNameIndex = ListFactory.columnIndex(cursor, "package_name");
                        int classNameIndex = ListFactory.columnIndex(cursor, "class_name");
                        int userIndex = ListFactory.columnIndex(cursor, "user");
                        int shortcutIdIndex = ListFactory.columnIndex(cursor, "shortcut_id");
                        int launchIntentsIndex = ListFactory.columnIndex(cursor, "launch_intents");
                        int categoriesIndex = ListFactory.columnIndex(cursor, "categories");
                        int labelIndex = ListFactory.columnIndex(cursor, "label");
                        int originalLabelIndex = ListFactory.columnIndex(cursor, "original_label");
                        int normalizedLabelIndex = ListFactory.columnIndex(cursor, "normalized_label");
                        int sectionLabelIndex = ListFactory.columnIndex(cursor, "section_label");
                        int flagsIndex = ListFactory.columnIndex(cursor, "flags");
                        int originalIconIndex = ListFactory.columnIndex(cursor, "original_icon");
                        int timeStampIndex = ListFactory.columnIndex(cursor, "time_stamp");
                        int typeIndex = ListFactory.columnIndex(cursor, "type");
                        int fallbackAppIdIndex = ListFactory.columnIndex(cursor, "fallback_app_id");
                        int appIdIndex = ListFactory.columnIndex(cursor, "app_id");
                        int usageIndex = ListFactory.columnIndex(cursor, "usage");
                        int iconResIndex = ListFactory.columnIndex(cursor, "icon_res");
                        int longLabelIndex = ListFactory.columnIndex(cursor, "long_label");
                        int rankIndex = ListFactory.columnIndex(cursor, "rank");
                        int customIconIdIndex = ListFactory.columnIndex(cursor, "custom_icon_id");
                        int iconIndex = ListFactory.columnIndex(cursor, "icon");
                        int iconNotBadgedIndex = ListFactory.columnIndex(cursor, "icon_not_badged");
                        int originalIconColorIndex = ListFactory.columnIndex(cursor, "original_icon_color");
                        int iconColorIndex = ListFactory.columnIndex(cursor, "icon_color");
                        ArrayList arrayList5 = new ArrayList();
                        while (cursor.moveToNext()) {
                            int startId = (int) cursor.getLong(idIndex);
                            String packageName = cursor.getString(packageNameIndex);
                            String className = cursor.isNull(classNameIndex) ? null : cursor.getString(classNameIndex);
                            long userSerialNumber = cursor.getLong(userIndex);
                            String shortcutId = cursor.getString(shortcutIdIndex);
                            String intentUri = cursor.getString(launchIntentsIndex);
                            String category = cursor.getString(categoriesIndex);
                            String label = cursor.getString(labelIndex);
                            String originalLabel = cursor.isNull(originalLabelIndex) ? null : cursor.getString(originalLabelIndex);
                            String rawNormalizedLabel = cursor.getString(normalizedLabelIndex);
                            UserInfo.Companion.getClass();
                            UserInfo normalizedLabel = ConverterHelper.parse(rawNormalizedLabel);
                            String sectionLabel = cursor.getString(sectionLabelIndex);
                            int flags = (int) cursor.getLong(flagsIndex);
                            byte[] originalIcon = cursor.isNull(originalIconIndex) ? null : cursor.getBlob(originalIconIndex);
                            long lastUpdated = cursor.getLong(timeStampIndex);
                            int persistedType = (int) cursor.getLong(typeIndex);
                            int persistedFallbackPackageId = (int) cursor.getLong(fallbackAppIdIndex);
                            int appId = (int) cursor.getLong(appIdIndex);
                            int usage = (int) cursor.getLong(usageIndex);
                            String iconResourceName = cursor.isNull(iconResIndex) ? null : cursor.getString(iconResIndex);
                            String longLabel = cursor.isNull(longLabelIndex) ? null : cursor.getString(longLabelIndex);
                            int rank = (int) cursor.getLong(rankIndex);
                            Long customIconId = cursor.isNull(customIconIdIndex) ? null : Long.valueOf(cursor.getLong(customIconIdIndex));
                            ShortcutEntity entry2 = new ShortcutEntity(startId, packageName, className, userSerialNumber, shortcutId, intentUri, category, label, originalLabel, normalizedLabel, sectionLabel, flags, originalIcon, lastUpdated, persistedType, persistedFallbackPackageId, appId, usage, iconResourceName, longLabel, rank, customIconId);
                            entry2.icon = cursor.isNull(iconIndex) ? null : cursor.getBlob(iconIndex);
                            entry2.iconNotBadged = cursor.isNull(iconNotBadgedIndex) ? null : cursor.getBlob(iconNotBadgedIndex);
                            entry2.originalIconColor = (int) cursor.getLong(originalIconColorIndex);
                            entry2.iconColor = (int) cursor.getLong(iconColorIndex);
                            arrayList5.add(entry2);
                        }
                        return arrayList5;
                    } finally {
                        cursor.close();
                    }
                }
                case 10:
                    return queryPinnedShortcuts(p);
                // Empties the Shortcut table. The DELETE goes through the same query call as the
                // reads, is stepped once with moveToNext, and is closed in finally whatever
                // happens. The result is Unit.INSTANCE, not a count of deleted rows.
                case 11: {
                    DatabaseAccess op6 = (DatabaseAccess) p;
                    DatabaseStatement query = op6.query("DELETE FROM Shortcut");
                    try {
                        query.moveToNext();
                    } finally {
                        query.close();
                    }
                    return Unit.INSTANCE;
                }
                // Takes an intent already in string form and returns it unchanged, unless it
                // contains a newline. In that case an EntityException is thrown, since the error
                // message treats the newline as a separator and a string holding one is refused.
                case 12: {
                    String rawIntent = (String) p;
                    if (StringUtils.contains(rawIntent, "\n", false)) {
                        throw new EntityException("intent contains separator", null);
                    }
                    return rawIntent;
                }
                // Serializes the Intent with Intent.toUri(0), applies the same newline check as
                // the previous case, and returns the URI string only if the check passes.
                case 13: {
                    Intent intent = (Intent) p;
                    String uri = intent.toUri(0);
                    if (StringUtils.contains(uri, "\n", false)) {
                        throw new EntityException("Intent contains separator", null);
                    }
                    return uri;
                }
                // Empties SimilarApp the same way case 11 empties Shortcut, and likewise reports
                // no count.
                case 14: {
                    DatabaseAccess op7 = (DatabaseAccess) p;
                    DatabaseStatement query = op7.query("DELETE FROM SimilarApp");
                    try {
                        query.moveToNext();
                    } finally {
                        query.close();
                    }
                    return Unit.INSTANCE;
                }
                // Counts the SimilarApp rows. If the statement yields no row at all the value
                // falls back to 0, and the long count is narrowed to int. The statement is closed
                // before the boxed result is returned.
                case 15: {
                    DatabaseAccess op8 = (DatabaseAccess) p;
                    DatabaseStatement query = op8.query("SELECT COUNT(*) FROM SimilarApp");
                    int value;
                    try {
                        value = query.moveToNext() ? (int) query.getLong(0) : 0;
                    } finally {
                        query.close();
                    }
                    return Integer.valueOf(value);
                }
                case 16: {
                    RequestId clientId = (RequestId) p;
                    ActionDispatcher5 component = ClientStateLock.INSTANCE;
                    return Unit.INSTANCE;
                }
                case 17:
                    return createFromRow(p);
                // Formats a Byte as two lowercase hex digits. Formatter treats a negative Byte as
                // its unsigned value, so 10 gives 0a and -1 gives ff. The byte is placed in a
                // one-element Object array to fill the varargs parameter.
                case 18: {
                    Byte b = (Byte) p;
                    b.byteValue();
                    return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
                }
                case 19: {
                    View view = (View) p;
                    return Unit.INSTANCE;
                }
                // Returns the entry's title field as stored, with no formatting.
                case 20:
                    return ((AppEntry) p).title;
                case 21:
                    return showNotificationSummaryInfo(p);
                case 22:
                    return showSurveyThankYouDialog(p);
                case 23:
                    return formatLabel(p);
                case 24:
                    return queryWorkSpecIds(p);
                case 25:
                    return showThankYouDialog(p);
                case 26: {
                    CacheEntry it = (CacheEntry) p;
                    SharedCache component2 = CacheHolder.CACHE;
                    return Unit.INSTANCE;
                }
                case 27:
                    return chainWithParent(p);
                // Sets the given FrameInfo to FrameState.DEFAULT, with Unit.INSTANCE as the value
                // that goes with it.
                case 28: {
                    FrameInfo state = (FrameInfo) p;
                    state.setValue(FrameState.DEFAULT, Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
                // Every taskId without its own case lands here and reads all Theme rows into
                // ThemeRecord objects. As in the Shortcut reads, column positions are found by
                // name first.
                default: {
                    DatabaseAccess op9 = (DatabaseAccess) p;
                    DatabaseStatement cursor = op9.query("SELECT * FROM Theme");
                    try {
                        int themeIdIndex = ListFactory.columnIndex(cursor, "theme_id");
                        int wallpaperIdIndex = ListFactory.columnIndex(cursor, "wallpaper_id");
                        int iconPackPackageNameIndex = ListFactory.columnIndex(cursor, "icon_pack_package_name");
                        int iconPackDisplayNameIndex = ListFactory.columnIndex(cursor, "icon_pack_display_name");
                        int iconSizePercentageIndex = ListFactory.columnIndex(cursor, "icon_size_percentage");
                        int iconShapeIdIndex = ListFactory.columnIndex(cursor, "icon_shape_id");
                        int fontIdIndex = ListFactory.columnIndex(cursor, "font_id");
                        int preferHybridModeIndex = ListFactory.columnIndex(cursor, "prefer_hybrid_mode");
                        int textColorStrategyIndex = ListFactory.columnIndex(cursor, "text_color_strategy");
                        int themeColorOverrideIndex = ListFactory.columnIndex(cursor, "theme_color_override");
                        int atAGlanceStyleUuidIndex = ListFactory.columnIndex(cursor, "at_a_glance_style_uuid");
                        int topPaddingPercentageIndex = ListFactory.columnIndex(cursor, "top_padding_percentage");
                        int createdAtIndex = ListFactory.columnIndex(cursor, "created_at");
                        int creationReasonIndex = ListFactory.columnIndex(cursor, "creation_reason");
                        int creationReasonPayloadIndex = ListFactory.columnIndex(cursor, "creation_reason_payload");
                        ArrayList arrayList6 = new ArrayList();
                        while (cursor.moveToNext()) {
                            String themeId = cursor.getString(themeIdIndex);
                            String wallpaperId = cursor.getString(wallpaperIdIndex);
                            String iconPackPackageName = cursor.isNull(iconPackPackageNameIndex) ? null : cursor.getString(iconPackPackageNameIndex);
                            String iconPackDisplayName = cursor.isNull(iconPackDisplayNameIndex) ? null : cursor.getString(iconPackDisplayNameIndex);
                            int iconSize = (int) cursor.getLong(iconSizePercentageIndex);
                            int shapeId = (int) cursor.getLong(iconShapeIdIndex);
                            String fontId = cursor.getString(fontIdIndex);
                            // prefer_hybrid_mode is stored as an integer: 0 maps to false, and any
                            // other value, such as 1 or 2, maps to true.
                            boolean preferHybridMode = (int) cursor.getLong(preferHybridModeIndex) != 0;
                            // The text color strategy and theme color override stay null for NULL
                            // columns instead of becoming 0, so an unset value stays distinct from
                            // a stored zero.
                            Integer textColorStrategy = cursor.isNull(textColorStrategyIndex) ? null : Integer.valueOf((int) cursor.getLong(textColorStrategyIndex));
                            Integer themeColorOverride = cursor.isNull(themeColorOverrideIndex) ? null : Integer.valueOf((int) cursor.getLong(themeColorOverrideIndex));
                            String atAGlanceStyleUuid = cursor.getString(atAGlanceStyleUuidIndex);
                            // top_padding_percentage is read as a double and narrowed to float,
                            // which keeps about seven significant digits.
                            float topPaddingPercentage = (float) cursor.getDouble(topPaddingPercentageIndex);
                            long createdAt = cursor.getLong(createdAtIndex);
                            String creationReason = cursor.getString(creationReasonIndex);
                            // creation_reason_payload is the only text column read through an
                            // isNull check in this branch besides the two icon pack names, so it
                            // is the one reason field that may be null.
                            String creationReasonPayload = cursor.isNull(creationReasonPayloadIndex) ? null : cursor.getString(creationReasonPayloadIndex);
                            arrayList6.add(new ThemeRecord(themeId, wallpaperId, iconPackPackageName, iconPackDisplayName, iconSize, shapeId, fontId, preferHybridMode, textColorStrategy, themeColorOverride, atAGlanceStyleUuid, topPaddingPercentage, createdAt, creationReason, creationReasonPayload));
                        }
                        return arrayList6;
                    } finally {
                        cursor.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable from the branches above passes through sneakyThrow and leaves invoke
            // as the same object. The throw keyword here only ends the block, since sneakyThrow
            // never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown whatever its
        // type, and no ClassCastException occurs.
        throw (T) thrown;
    }
}
