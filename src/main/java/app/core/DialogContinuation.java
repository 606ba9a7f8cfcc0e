/*
 * DialogContinuation is a single-method object whose resume(result) looks at the integer label
 * fixed at construction and runs one of thirty handlers. Each handler casts the two captured
 * values and the incoming result to the types it expects. Most handlers fill a PlaygroundPage or
 * DialogBuilder with titles, messages, tiles and buttons, or hand a DatabaseAccess to a receiver
 * that saves, inserts, removes, applies or queries. A few draw, snooze notifications or fold
 * callback results into a shared flag. Because label, first and second never change, an instance
 * runs the same handler every time it is resumed.
 */
package app.core;

import b.NotificationCleaner;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import dralalio.launcher.savesystem.Database;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.SerializationException;

/**
 * If label and the captured types do not match, the handler's first cast throws
 * ClassCastException. Most handlers return Unit.INSTANCE; applyAppIcon, loadCollection,
 * applyRecord, queryInt and the two event handlers return a computed value, and
 * buildCategorizationSheet can return null.
 */
public final class DialogContinuation implements ActionFunction {
    /**
     * Selects the handler in resume. Values 0 to 28 each map to one case, and any other value,
     * negative ones included, goes to saveShortcuts.
     */
    public final int label;
    /**
     * The first captured argument. Its type depends on label; for example, label 6 expects an
     * Owner here and an AppIcon in second.
     */
    public final Object first;
    /**
     * The second captured argument. Its type is also fixed by label, and some handlers use it only
     * as a format argument or a value to pass along.
     */
    public final Object second;

    public DialogContinuation(final int label,
                              final Object p1,
                              final Object p2) {
        this.label = label;
        this.first = p1;
        this.second = p2;
    }

    /**
     * The incoming result is the value the chosen handler casts; depending on the case it is a
     * DatabaseAccess, a page or dialog builder, a View, a draw scope or a Throwable.
     */
    @Override
    public final Object resume(final Object result) {
        try {
            switch (this.label) {
                case 0: {
                    return this.handleCompletion(result);
                }
                case 1: {
                    return this.bindTail(result);
                }
                case 2: {
                    return this.buildInitiativeSheet(result);
                }
                case 3: {
                    return this.buildVoteConfirmSheet(result);
                }
                case 4: {
                    return this.drawBounds(result);
                }
                case 5: {
                    return this.saveOwnerItems(result);
                }
                case 6: {
                    return this.applyAppIcon(result);
                }
                case 7: {
                    return this.removeSortMode(result);
                }
                case 8: {
                    return this.saveCollection(result);
                }
                case 9: {
                    return this.loadCollection(result);
                }
                case 10: {
                    return this.syncCustomIcons(result);
                }
                case 11: {
                    return this.queryInt(result);
                }
                case 12: {
                    return this.snoozeBatch(result);
                }
                case 13: {
                    return this.loadRequestImage(result);
                }
                case 14: {
                    return this.loadProgressImage(result);
                }
                case 15: {
                    return this.refreshSnapshot(result);
                }
                case 16: {
                    return this.buildAgendaDialog(result);
                }
                case 17: {
                    return this.handleSessionEvent(result);
                }
                case 18: {
                    return this.handleUsageEvent(result);
                }
                case 19: {
                    return this.applyRecord(result);
                }
                case 20: {
                    return this.buildCategorizationSheet(result);
                }
                case 21: {
                    return this.buildThemeColorDialog(result);
                }
                case 22: {
                    return this.bindArgs(result);
                }
                case 23: {
                    return this.launchScreenSession(result);
                }
                case 24: {
                    return this.buildCopyDialog(result);
                }
                case 25: {
                    return this.buildBlacklistDialog(result);
                }
                case 26: {
                    return this.buildUsageSurveySheet(result);
                }
                case 27: {
                    return this.releaseOnError(result);
                }
                case 28: {
                    return this.buildEmailDialog(result);
                }
                // Catches every label outside 0 to 28. An unexpected label therefore runs
                // saveShortcuts and fails at the cast unless first is a ShortcutResolver.
                default: {
                    return this.saveShortcuts(result);
                }
            }
        }
        catch (final Throwable t) {
            // Rethrows the same throwable unchanged, so callers see the handler's original
            // exception and stack trace.
            throw t;
        }
    }

    /**
     * The result is cast to Throwable but never read, so the callback goes to handleError whatever
     * failure arrived; a null result also passes the cast.
     */
    private Unit handleCompletion(final Object p0) {
        final InteractionEmitter receiver = (InteractionEmitter) this.first;
        final Callback callback = (Callback) this.second;
        final Throwable p = (Throwable) p0;
        receiver.handleError(callback);
        return Unit.INSTANCE;
    }

    /**
     * The result supplies the DatabaseAccess, which the DAO uses to insert the captured binding.
     */
    private Unit bindTail(final Object p0) {
        final ActivityDao receiver = (ActivityDao) this.first;
        final ListenerArgs binding = (ListenerArgs) this.second;
        final DatabaseAccess p = (DatabaseAccess) p0;
        receiver.insert(p, binding);
        return Unit.INSTANCE;
    }

    /**
     * Fills the initiative sheet in this order: titled header with the sapling icon, expanded
     * state, a prompt, a learn-more message, intro and footer from InitiativeHelper, then two
     * buttons. Both buttons use InitiativeSheetButton on the same receiver and are told apart by
     * variant 0 (count me in) and 1 (no thanks).
     */
    private Unit buildInitiativeSheet(final Object p0) {
        final Object[] args = { (CharSequence) this.first };
        final InitiativeHelper receiver = (InitiativeHelper) this.second;
        final PlaygroundPage p = (PlaygroundPage) p0;
        final Context context = p.context;
        p.setTitle(context.getText(R.string.digital_wellbeing_initiative), null);
        p.iconRes = R.drawable.ic_ip_act_sapling;
        p.showTitle = true;
        p.expanded = true;
        // first is the only format argument, wrapped in the one-element array built above.
        final String string = context.getString(R.string.wellbeing_feature_join_initiative_prompt, args);
        PlaygroundPage.addMessage(p, string, false, 14);
        p.addLearnMoreMessage(context.getText(R.string.wellbeing_initiative_v2_overall_goal), "https://help.app.example/article/120-digital-wellbeing-initiative");
        InitiativeHelper.addIntro(p);
        InitiativeHelper.addFooter(p);
        final CharSequence text = context.getText(R.string.button_count_me_in);
        PlaygroundPage.addPositiveButton(p, text, null, new InitiativeSheetButton(receiver, null, 0), 6);
        final CharSequence text2 = context.getText(R.string.button_no_thanks);
        PlaygroundPage.addNegativeButton(p, text2, new InitiativeSheetButton(receiver, null, 1), 2);
        return Unit.INSTANCE;
    }

    /**
     * Asks the user to confirm a choice for one filter item. The two caret tiles, ids 0 and 1,
     * both wrap ContextSuspendAction around the same repository and item, using variants 0 and 1.
     * The confirm and go-back buttons are given no action.
     */
    private Unit buildVoteConfirmSheet(final Object p0) {
        final Object[] array = new Object[1];
        final Object[] array2 = new Object[1];
        final FilterItem receiver = (FilterItem) this.first;
        final IconRepository repository = (IconRepository) this.second;
        final PlaygroundPage p = (PlaygroundPage) p0;
        p.tag = "confirm_individual_vote";
        final Context context = p.context;
        p.setTitle(context.getText(R.string.confirm_choice_dialog_title), null);
        array2[0] = receiver.getLabel();
        // Formats in two steps: the item's label is first wrapped by the quotation_marks string,
        // and that quoted text then becomes the argument of the description.
        array[0] = context.getString(R.string.quotation_marks, array2);
        final String string = context.getString(R.string.confirm_choice_dialog_description, array);
        PlaygroundPage.addMessage(p, string, false, 14);
        final CharSequence text = context.getText(R.string.option_default);
        PlaygroundPage.addCaretTile(p, 0, text, null, new ContextSuspendAction(repository, receiver, null, 0), null, false, 884);
        final CharSequence text2 = context.getText(R.string.anycons);
        PlaygroundPage.addCaretTile(p, 1, text2, null, new ContextSuspendAction(repository, receiver, null, 1), null, false, 884);
        final CharSequence text3 = context.getText(R.string.button_confirm);
        PlaygroundPage.addPositiveButton(p, text3, null, null, 14);
        final CharSequence text4 = context.getText(R.string.button_go_back);
        PlaygroundPage.addNegativeButton(p, text4, null, 6);
        return Unit.INSTANCE;
    }

    /**
     * Draws the receiver's stored bounds together with the captured Rect onto the IconCanvas
     * passed as the result.
     */
    private Unit drawBounds(final Object p0) {
        final RectHolder receiver = (RectHolder) this.first;
        final Rect rect = (Rect) this.second;
        IconCanvas.draw((IconCanvas) p0, receiver.bounds, rect, 4);
        return Unit.INSTANCE;
    }

    /**
     * Saves the captured list through the owner's dispatcher, using the DatabaseAccess given as
     * the result.
     */
    private Unit saveOwnerItems(final Object p0) {
        final Owner receiver = (Owner) this.first;
        final ArrayList items = (ArrayList) this.second;
        final DatabaseAccess p = (DatabaseAccess) p0;
        receiver.dispatcher.save(p, items);
        return Unit.INSTANCE;
    }

    /**
     * Unlike the saving handlers, this one returns whatever the dispatcher's apply produces
     * instead of Unit.
     */
    private Object applyAppIcon(final Object p0) {
        final Owner receiver = (Owner) this.first;
        final AppIcon info = (AppIcon) this.second;
        final DatabaseAccess databaseAccess = (DatabaseAccess) p0;
        return receiver.dispatcher.apply(databaseAccess, info);
    }

    /**
     * Removes the captured sort mode through the owner's remover, using the given DatabaseAccess.
     */
    private Unit removeSortMode(final Object p0) {
        final Owner receiver = (Owner) this.first;
        final SortMode sortMode = (SortMode) this.second;
        final DatabaseAccess p = (DatabaseAccess) p0;
        receiver.remover.remove(p, sortMode);
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as saveOwnerItems, but it accepts any Collection instead of an ArrayList.
     */
    private Unit saveCollection(final Object p0) {
        final CollectionPresenter receiver = (CollectionPresenter) this.first;
        final Collection items = (Collection) this.second;
        final DatabaseAccess p = (DatabaseAccess) p0;
        receiver.dispatcher.save(p, items);
        return Unit.INSTANCE;
    }

    /**
     * Returns the loader's result for the captured query, so the caller gets the loaded data
     * rather than Unit.
     */
    private Object loadCollection(final Object p0) {
        final CollectionPresenter receiver = (CollectionPresenter) this.first;
        final CollectionQuery query = (CollectionQuery) this.second;
        final DatabaseAccess p = (DatabaseAccess) p0;
        return receiver.loader.apply(p, query);
    }

    /**
     * Re-links every app icon and every shortcut entry to stored custom icon records, then saves
     * each with its icon bytes emptied. The receiver's mode decides whether stored records are
     * looked up at all. Any mode other than ONLY_REFRESH rewrites the ids, and changeCount counts
     * how many ids were set to a new non-null value.
     */
    private Unit syncCustomIcons(final Object p0) {
        final IconPackSyncState receiver = (IconPackSyncState) this.first;
        final String dbPath = (String) this.second;
        final IconPackState p = (IconPackState) p0;
        final IconPackApplyMode onlyRefresh = IconPackApplyMode.ONLY_REFRESH;
        final IconPackApplyMode syncMode = (IconPackApplyMode) receiver.mode;
        final Database db = (Database) receiver.database;
        Map map;
        // Only the two restore modes build the lookup map. With any other mode the map is empty,
        // so every lookup below returns null, and outside ONLY_REFRESH every linked id is cleared
        // to null.
        if (syncMode != IconPackApplyMode.IA_AUTOCORRECT_AND_RESTORE && syncMode != IconPackApplyMode.IA_AUTO_RESTORE) {
            map = EmptyMap.INSTANCE;
        }
        else {
            final DatabaseHolder recordDao = db.databaseHolder();
            IconStyleSpec iconStyleSpec = null;
            // If parsing throws SerializationException, the error is dropped and the spec stays
            // null, which sends the query to the fallback that uses the raw dbPath.
            try {
                iconStyleSpec = PackParser.parsePack(dbPath);
            }
            catch (final SerializationException ex) {}
            Iterable iterable;
            if (iconStyleSpec != null) {
                final AnyconsStyle style = iconStyleSpec.style;
                // Builds a query string from the parsed style's serialized form, placed between a
                // fixed prefix and a trailing percent sign, and passes it to DatabaseTask variant
                // 3.
                final String s = "~nld." + style.getSerialized() + ".%";
                iterable = (List) DbUtil.query(recordDao.db, true, false, new DatabaseTask(s, 3));
            }
            else {
                iterable = (List) DbUtil.query(recordDao.db, true, false, new DatabaseTask(dbPath, 4));
            }
            // Sizes the map from the record count, or from 10 when the result gives no size. The
            // capacity never goes below 16: a computed 5 becomes 16, while 40 stays 40.
            final int mapCapacity = ObjectUtil.mapCapacity(CollectionsUtil.sizeOrDefault(iterable, 10));
            final int capacity = mapCapacity < 16 ? 16 : mapCapacity;
            map = new LinkedHashMap<>(capacity);
            // Index the stored records by their key
            for (final Object next : iterable) {
                // Later records with an equal key replace earlier ones, so each key keeps its last
                // record.
                map.put(((CustomIconRecord) next).key, next);
            }
        }
        // All app icons are loaded first, and the listener's create runs once before any of them
        // is saved.
        final AppIcon[] all = db.appIconDao().getAll();
        ((TaskFactory) receiver.listener).create();
        for (final AppIcon appIcon : all) {
            if (syncMode != onlyRefresh) {
                // Type tag 0 marks app-icon keys, as opposed to tag 2 for shortcuts below. A
                // record matches only if its key compares equal to ColorValue(componentId, 0).
                final CustomIconRecord customIconRecord = (CustomIconRecord) map.get(new ColorValue(appIcon.componentId, 0));
                Long iconId;
                if (customIconRecord != null) {
                    iconId = customIconRecord.iconId;
                }
                else {
                    iconId = null;
                }
                // Only a change to a non-null id is counted. An old id of 5 with no record becomes
                // null and the count stays the same; an old null with a record id of 7 becomes 7
                // and the count goes up by one.
                if (!EqualityUtils.isEqual(appIcon.iconId, iconId)) {
                    appIcon.iconId = iconId;
                    if (iconId != null) {
                        receiver.changeCount++;
                    }
                }
            }
            // The icon bytes are emptied on every icon, in every mode, ONLY_REFRESH included,
            // before it is saved.
            appIcon.iconData = new byte[0];
            p.saveAppIcon(appIcon);
        }
        final PageHandlers customIconDao = db.getDao02();
        // Loads the shortcut entries through IconQuickSettingFactory variant 10, then calls the
        // save factory's create once before the loop.
        final Iterable iconEntries = (List) DbUtil.query(customIconDao.owner, true, false, new IconQuickSettingFactory(customIconDao, 10));
        ((SaveSystemFactory) receiver.saveFactory).create();
        for (final ShortcutEntity iconEntry : (Iterable<ShortcutEntity>) iconEntries) {
            if (syncMode != onlyRefresh) {
                final CustomIconRecord customIconRecord = (CustomIconRecord) map.get(new ColorValue(iconEntry.id, 2));
                Long iconId2;
                if (customIconRecord != null) {
                    iconId2 = customIconRecord.iconId;
                }
                else {
                    iconId2 = null;
                }
                final LogcatLogger instance = AppLog.logger;
                final Long oldIconId = iconEntry.customIconId;
                // Logs the old and new id for every entry before they are compared, even when both
                // are equal.
                instance.log(iconEntry + ": old=" + oldIconId + " new=" + iconId2);
                if (!EqualityUtils.isEqual(iconEntry.customIconId, iconId2)) {
                    iconEntry.customIconId = iconId2;
                    if (iconId2 != null) {
                        receiver.changeCount++;
                    }
                }
            }
            // Both stored bitmaps of the entry are emptied before saving, in every mode.
            iconEntry.icon = new byte[0];
            iconEntry.iconNotBadged = new byte[0];
            p.saveCustomIcon(iconEntry);
        }
        return Unit.INSTANCE;
    }

    /**
     * Prepares first as a statement, lets the receiver's lambda bind its arguments, and reads
     * column 0 of the first row. It returns 0 when there is no row.
     */
    private Object queryInt(final Object p0) {
        final String s = (String) this.first;
        final ContentHelper receiver = (ContentHelper) this.second;
        final DatabaseStatement statement = ((DatabaseAccess) p0).prepare(s);
        int n;
        try {
            ((ActionLambda) receiver.value).invoke(statement);
            // The long is cast to int, so values outside the int range wrap around. The finally
            // block closes the statement even if binding or reading throws.
            n = statement.moveToFirst() ? (int) statement.getLong(0) : 0;
        }
        finally {
            statement.close();
        }
        return n;
    }

    /**
     * The result is the clicked View and is not used. The last-check time is saved before each
     * snapshot entry is snoozed; afterwards the batch list is emptied, the summary is cancelled
     * and the host finishes.
     */
    private Unit snoozeBatch(final Object p0) {
        final BatchController receiver = (BatchController) this.first;
        final BatchHost host = (BatchHost) this.second;
        final View view = (View) p0;
        final NotificationCleaner cleaner = receiver.cleaner;
        final Iterable notifications = receiver.state.getSnapshot().entries;
        cleaner.saveLastCheckTime();
        for (final NotificationEntry notificationEntry : (Iterable<NotificationEntry>) notifications) {
            cleaner.snoozeEntry(notificationEntry, true);
        }
        cleaner.batchedEntries = EmptyList.INSTANCE;
        cleaner.cancelSummary();
        host.finish();
        return Unit.INSTANCE;
    }

    /**
     * second must be a Brush and the result must be a ContentDrawScope; first is passed through
     * without being cast.
     */
    private Unit loadRequestImage(final Object p0) {
        // Compose's border drawing (PathDrawLambda 13): the content, then the built path filled with the brush.
        new PathDrawLambda(13, this.first, (androidx.compose.ui.graphics.Brush) this.second).invoke((androidx.compose.ui.graphics.drawscope.ContentDrawScope) p0);
        return Unit.INSTANCE;
    }

    /**
     * Differs from loadRequestImage only in the PathDrawLambda kind it creates.
     */
    private Unit loadProgressImage(final Object p0) {
        // PathDrawLambda 14: the content, then the generic outline's path filled with the brush.
        new PathDrawLambda(14, this.first, (androidx.compose.ui.graphics.Brush) this.second).invoke((androidx.compose.ui.graphics.drawscope.ContentDrawScope) p0);
        return Unit.INSTANCE;
    }

    /**
     * The result is cast to Throwable and ignored, so the captured snapshot is refreshed whatever
     * the outcome was.
     */
    private Unit refreshSnapshot(final Object p0) {
        final ItemHolder receiver = (ItemHolder) this.first;
        final Snapshot snapshot = (Snapshot) this.second;
        final Throwable p = (Throwable) p0;
        ((Repository) receiver.data).refresh(snapshot);
        return Unit.INSTANCE;
    }

    /**
     * Builds the agenda dialog: a combined title and tip message, a preview layout bound through
     * AgendaPreviewLambda, auto-dismiss turned off, an okay button that also receives the widget
     * controller, and a cancel handler from TaskDispatcher3 variant 2.
     */
    private Unit buildAgendaDialog(final Object p0) {
        final ScopeHolder receiver = (ScopeHolder) this.first;
        final HomeWidgetController homeWidgetController = (HomeWidgetController) this.second;
        final DialogBuilder p = (DialogBuilder) p0;
        final Context context = p.context;
        DialogBuilder.setMessage(p, DialogTexts.titleAndMessage(context, R.string.calendar_dialog_title, p, R.string.pref_calendar_agenda_launch_tip_short), 6);
        p.setContentView(R.layout.calendar_dialog_content_agenda_preview, new AgendaPreviewLambda(receiver, 0));
        p.disableAutoDismiss();
        DialogBuilder.setPositiveButton(p, context.getText(R.string.button_okay), null, false, false, new OkayLambda(receiver, homeWidgetController, null, 0), 46);
        p.setCancelButton(new TaskDispatcher3(receiver, null, 2));
        return Unit.INSTANCE;
    }

    /**
     * ORs the callback's answer into the shared flag and returns its negation, so the flag stays
     * set once true. If the flag is false and the callback returns true, the flag becomes true and
     * false is returned; every later call also returns false.
     */
    private Object handleSessionEvent(final Object p0) {
        final IndirectPointerInputChange receiver = (IndirectPointerInputChange) this.first;
        final ActiveFlag activeFlag = (ActiveFlag) this.second;
        final UsageCallbacks usageCallbacks = (UsageCallbacks) p0;
        final boolean equals = usageCallbacks.onSessionEvent(receiver);
        activeFlag.active = (activeFlag.active || equals);
        return !activeFlag.active;
    }

    /**
     * Same sticky-flag logic as handleSessionEvent, but it asks onUsageEvent with a Disposable.
     */
    private Object handleUsageEvent(final Object p0) {
        final Disposable receiver = (Disposable) this.first;
        final ActiveFlag activeFlag = (ActiveFlag) this.second;
        final UsageCallbacks usageCallbacks = (UsageCallbacks) p0;
        final boolean equals = usageCallbacks.onUsageEvent(receiver);
        activeFlag.active = (activeFlag.active || equals);
        return !activeFlag.active;
    }

    /**
     * Returns the executor's result for the captured record, using the given DatabaseAccess.
     */
    private Object applyRecord(final Object p0) {
        final DatabaseHolder receiver = (DatabaseHolder) this.first;
        final CustomIconRecord customIconRecord = (CustomIconRecord) this.second;
        final DatabaseAccess p = (DatabaseAccess) p0;
        return receiver.executor.apply(p, customIconRecord);
    }

    /**
     * Builds the permission sheet for app categorization. The title is the categorization title
     * formatted into the allow-dialog text, and the body depends on the permission level's
     * ordinal.
     */
    private Unit buildCategorizationSheet(final Object p0) {
        final PermissionLevel permissionLevel = (PermissionLevel) this.first;
        final PermissionStore permissionStore = (PermissionStore) this.second;
        final Object[] args = new Object[1];
        final PlaygroundPage p = (PlaygroundPage) p0;
        final Context context = p.context;
        args[0] = context.getString(R.string.app_categorization_title);
        p.setTitle(context.getString(R.string.allow_dialog_title, args), null);
        // Only ordinals 0 and 1 add content, and they add the same content.
        switch (permissionLevel.ordinal()) {
            default: {
                ErrorLog.reportUnknown();
                // Any other ordinal is reported and the method returns null instead of Unit,
                // leaving the page with only its title.
                return null;
            }
            case 0:
            case 1: {
                PlaygroundPage.addCaretTile(p, new Object(),
                        context.getText(R.string.app_categorization_feature_icon_suggestions_title),
                        context.getText(R.string.app_categorization_feature_icon_suggestions_description_2),
                        p.createIdentifier(R.drawable.ic_ip_act_suggestion), null, false, 880);
                PlaygroundPage.addCaretTile(p, new Object(),
                        context.getText(R.string.app_categorization_improving_suggestions),
                        context.getText(R.string.app_categorization_improving_suggestions_description),
                        p.createIdentifier(R.drawable.ic_ip_act_clean_up), null, false, 880);
                PlaygroundPage.addCaretTile(p, new Object(),
                        context.getString(R.string.app_categorization_notice_privacy),
                        context.getString(R.string.app_categorization_notice_privacy_description_2),
                        p.createIdentifier(R.drawable.ic_ip_act_shield), null, false, 1008);
                // The learn-more link is added as a negative button before the divider, separate
                // from the cancel button added later.
                PlaygroundPage.addNegativeButton(p, context.getText(R.string.button_learn_more), new LinkAction(3, 1, null), 2);
                p.addDivider();
                // Builds a settings path from four preference titles, which the small footer
                // message then shows.
                final String settingsPath = Checks.buildSettingsPath(context, R.string.pref_title, R.string.pref_advanced, R.string.pref_privacy_settings, R.string.app_categorization_title);
                final String s = context.getString(R.string.disable_at_any_time, settingsPath);
                PlaygroundPage.addMessage(p, s, true, 12);
                // Continue and cancel both use PermissionLambda on the same store, told apart by
                // variant 0 and 1.
                PlaygroundPage.addPositiveButton(p, context.getText(R.string.button_continue), null, new PermissionLambda(permissionStore, null, 0), 6);
                final PermissionLambda permissionLambda = new PermissionLambda(permissionStore, null, 1);
                PlaygroundPage.addNegativeButton(p, context.getText(R.string.button_cancel), permissionLambda, 2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens a hex color input. A captured tint is prefilled as hex text, and a null tint leaves
     * the field empty.
     */
    private Unit buildThemeColorDialog(final Object p0) {
        final Integer tint = (Integer) this.first;
        final ThemeTarget receiver = (ThemeTarget) this.second;
        final DialogBuilder p = (DialogBuilder) p0;
        p.setTitle("Custom Theme Color");
        String text = null;
        if (tint != null) {
            text = CalendarUtils.formatHex(tint, false);
        }
        // Passes a hint and a sample hex value; ColorLambda variant 1 and a SelectionHandler bound
        // to the receiver are handed to the text input.
        DialogBuilder.setTextInput(p, text, "Enter color hex code", "#03004C", 0, 0, null, new ColorLambda(1), new SelectionHandler(2, receiver), null, 1272);
        return Unit.INSTANCE;
    }

    /**
     * Binds the captured arguments through the receiver's binder, using the given DatabaseAccess.
     */
    private Unit bindArgs(final Object p0) {
        final BinderHolder receiver = (BinderHolder) this.first;
        final BindArgs binding = (BindArgs) this.second;
        final DatabaseAccess p = (DatabaseAccess) p0;
        receiver.binder.bind(p, binding);
        return Unit.INSTANCE;
    }

    /**
     * Launches a new coroutine for the tracked screen and stores its job as the receiver's
     * session.
     */
    private Unit launchScreenSession(final Object p0) {
        final ScreenTracker receiver = (ScreenTracker) this.first;
        final BaseActivity activity = (BaseActivity) this.second;
        final TrackedScreen p = (TrackedScreen) p0;
        // Reads the previous job before it is replaced, so the new action receives the old
        // session.
        final kotlinx.coroutines.Job session = receiver.session;
        receiver.session = CoroutineLauncher.launch(Checks.checkActivity(activity), null, 0, new ItemsFetchAction(session, receiver, activity, p, null, 8), 3);
        return Unit.INSTANCE;
    }

    /**
     * first is the title and second the message. The copy button's action is given the message
     * text.
     */
    private Unit buildCopyDialog(final Object p0) {
        final CharSequence charSequence = (CharSequence) this.first;
        final CharSequence message = (CharSequence) this.second;
        final DialogBuilder p = (DialogBuilder) p0;
        p.setTitle(charSequence);
        DialogBuilder.setMessage(p, message, 2);
        DialogBuilder.setPositiveButton(p, p.context.getText(R.string.button_copy), null, false, false, new ClickActionLambda(message, null, 3), 62);
        DialogBuilder.setDefaultCancel(p);
        return Unit.INSTANCE;
    }

    /**
     * The positive button is given the filter and the app entry, and its label comes from the
     * blacklist-add summary text.
     */
    private Unit buildBlacklistDialog(final Object p0) {
        final AppEntry receiver = (AppEntry) this.first;
        final ItemFilter itemFilter = (ItemFilter) this.second;
        final DialogBuilder p = (DialogBuilder) p0;
        p.setTitle(receiver.title);
        p.setToggleHandler(false, true, new ToggleLambda(receiver, null, 1));
        final CharSequence charSequence = DialogTexts.createMessage(p.context, R.string.app_options_app_list_blacklist_add_summary, p, 6, R.string.app_options_app_list_blacklist_add);
        DialogBuilder.setPositiveButton(p, charSequence, null, true, false, new ClickActionLambda(itemFilter, receiver, null, 4), 58);
        DialogBuilder.setDefaultCancel(p);
        return Unit.INSTANCE;
    }

    /**
     * first is a list of pairs, each holding an app item and a raw duration. Each pair becomes a
     * tile that shows the item's title and its formatted duration; submit and decline buttons come
     * next, then an iconized footer.
     */
    private Unit buildUsageSurveySheet(final Object p0) {
        final Iterable receiver = (List) this.first;
        final DurationFormatter durationFormatter = (DurationFormatter) this.second;
        final PlaygroundPage p = (PlaygroundPage) p0;
        final Context context = p.context;
        p.setTitle(context.getText(R.string.wi_survey_unwanted_overall_app_use_prompt), null);
        final CharSequence part1 = CardLayoutFactory.buildMessage(context, R.string.concatenation_space, R.string.most_used_apps_last_7_days, R.string.select_all_that_apply, null, null, 24);
        PlaygroundPage.addMessage(p, part1, false, 14);
        p.showCloseIcon = false;
        p.expanded = true;
        for (final FlagEntry flagEntry : (Iterable<FlagEntry>) receiver) {
            // The pair's first value is cast to FilterItem and held as an AppEntry, so FilterItem
            // must be an AppEntry.
            final AppEntry item = (FilterItem) flagEntry.first;
            final long id = ((Constants) flagEntry.second).rawValue;
            PlaygroundPage.addNoSelectionTile(p, item, item.title, DurationFormatter.formatDurationDefault(durationFormatter, id, 0, 6).text, new AssistantIconCoroutine(item, null, 4), 496);
        }
        PlaygroundPage.addPositiveButton(p, context.getText(R.string.button_submit), null, null, 14);
        PlaygroundPage.addNegativeButton(p, context.getText(R.string.survey_answer_decline), null, 6);
        final Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_sapling);
        final SpannableStringBuilder wellbeingText = new SpannableStringBuilder();
        // The sapling drawable is inserted as an inline span scaled by 1.8, ahead of the footer
        // text.
        SpanUtils.appendSpan(wellbeingText, new IconSpan(drawable, 1.8f, true));
        wellbeingText.append(context.getText(R.string.survey_part_of_wellbeing_initiative));
        PlaygroundPage.addMessage(p, wellbeingText, true, 12);
        return Unit.INSTANCE;
    }

    /**
     * The IOException is not used. The release runs while holding the receiver's monitor, so it
     * cannot overlap other blocks synchronized on the same object.
     */
    private Unit releaseOnError(final Object p0) {
        final LockObject receiver = (LockObject) this.first;
        final Releasable releasable = (Releasable) this.second;
        final IOException p = (IOException) p0;
        synchronized (receiver) {
            releasable.release();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the email prompt with a single continue button that carries the license checker and
     * the success callback. Unlike the copy dialog, it adds no default cancel button.
     */
    private Unit buildEmailDialog(final Object p0) {
        final LicenseChecker receiver = (LicenseChecker) this.first;
        final ActionFunction onSuccess = (ActionFunction) this.second;
        final DialogBuilder p = (DialogBuilder) p0;
        final Context context = p.context;
        DialogBuilder.setMessage(p, DialogTexts.titleAndMessage(context, R.string.account_please_enter_email, p, R.string.purchase_email_required), 6);
        DialogBuilder.setPositiveButton(p, context.getText(R.string.button_continue), null, false, false, new ClickActionLambda(receiver, onSuccess, null, 5), 62);
        return Unit.INSTANCE;
    }

    /**
     * Reached for label 29 and any other label outside 0 to 28; it saves the captured shortcut
     * list through the resolver's dispatcher.
     */
    private Unit saveShortcuts(final Object p0) {
        final ShortcutResolver receiver = (ShortcutResolver) this.first;
        final ArrayList shortcuts = (ArrayList) this.second;
        final DatabaseAccess p = (DatabaseAccess) p0;
        receiver.dispatcher.save(p, shortcuts);
        return Unit.INSTANCE;
    }
}
