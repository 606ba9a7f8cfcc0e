/*
 * Runs one of many small callbacks from a single function object. The integer id fixed at
 * construction picks a branch in invoke, the receiver captured with it is cast to the type that
 * branch needs, and invoke's argument supplies the rest. The branches cover app and shortcut sync
 * into a batch, SQLite argument binding, scroll delta accounting, theme draft edits and the setup
 * of several error and info dialogs. Most branches return the shared unit value, and a few return
 * a computed value such as an item list, a consumed scroll amount, a font request or a Boolean. A
 * receiver or argument whose runtime type doesn't match the chosen branch fails at that branch's
 * cast with a ClassCastException.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.secretcmd.SecretCommandException;
import dralalio.launcher.theming.BackgroundTintView;
import dralalio.launcher.theming.ThemeColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Function object whose body is selected by {@code id}; {@code receiver} is the captured value.
 */
public final class ActionLambda implements ActionFunction {
    /**
     * Branch selector, read once per invoke; ids 0 to 28 have their own case, and every other
     * value, negatives included, runs the default theme-import dialog branch.
     */
    public final int id;
    /**
     * Captured object handed to the selected branch; its runtime type must match what that branch
     * casts it to, for example a SwitchItem for id 0 or an AppSyncTask for id 4.
     */
    public final Object receiver;

    /**
     * Stores both values without checking them, so a bad id and receiver pairing only shows up
     * when invoke runs.
     */
    public ActionLambda(int id, Object receiver) {
        this.id = id;
        this.receiver = receiver;
    }

    /**
     * Runs the branch chosen by id with the captured receiver and the given argument; the
     * argument's expected type also depends on the branch, from a Boolean for id 0 to a
     * DialogBuilder or PlaygroundPage for the dialog branches.
     */
    @Override
    public final Object invoke(Object arg) {
        int id = this.id;
        // Only the terms-dismiss branch (25) assigns dialog and result; result is also what the
        // binding branch (8) returns, still null, when a required value is missing.
        TermsDialog dialog = null;
        Object result = null;
        Object target = receiver;
        switch (id) {
            case 0:
                {
                    // The checked flag is set before refresh so the refresh works from the new
                    // value.
                    SwitchItem item = (SwitchItem) target;
                    item.checked = (Boolean) arg;
                    item.refresh();
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    ItemRepository repository = (ItemRepository) target;
                    ItemKey key = (ItemKey) ((ValueWrapper) arg).key;
                    // The stored key is unwrapped from the argument, and the items stored under it
                    // are always requested with the hidden ones (true).
                    return repository.findItems(key, true);
                }
            case 2:
                ((ValueSink) target).send(arg);
                return UnitValue.INSTANCE;
            case 3:
                {
                    RecomposerState recomposer = (RecomposerState) target;
                    Throwable cause = (Throwable) arg;
                    // One cancellation carries the job's failure cause; it either cancels the
                    // running scope or is kept as the recomposer's error, depending on the state
                    // the recomposer is in.
                    CancellationException cancellation = CancellationErrors.create("Recomposer effect job completed", cause);
                    // Scope, job, error and status are all read and written under the recomposer's
                    // lock, so the two shutdown paths below cannot interleave with other holders
                    // of that lock.
                    synchronized (recomposer.lock) {
                        LazyScope scope = recomposer.scope;
                        // With a live scope the recomposer moves to ShuttingDown: the scope is
                        // cancelled, the job reference dropped, and a follow-up task carrying the
                        // cause is dispatched on that scope. Without one there is nothing to
                        // cancel, so the cancellation is stored as the error and the status goes
                        // straight to ShutDown.
                        if (scope != null) {
                            Observer observer = recomposer.observer;
                            RecomposerStatus status = RecomposerStatus.ShuttingDown;
                            observer.setStatus(null, status);
                            scope.cancel(cancellation);
                            recomposer.job = null;
                            scope.dispatch(new OpcodeTask(2, recomposer, cause));
                        } else {
                            recomposer.error = cancellation;
                            Observer observer = recomposer.observer;
                            RecomposerStatus status = RecomposerStatus.ShutDown;
                            observer.setStatus(null, status);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    // Fills a sync batch with apps, shortcuts, items and defaults, rebuilt from
                    // stored records and the live system state. The task's mode picks the
                    // per-record action: ordinal 0 refreshes records in place, 1 blanks stored
                    // icons, and 2 rebuilds from live data where it can.
                    AppSyncTask task = (AppSyncTask) target;
                    SyncBatch batch = (SyncBatch) arg;
                    Database database = task.database;
                    LabelIndex labelIndex = task.labelIndex;
                    int mode = task.mode;
                    AppDao appDao = database.appDao();
                    LauncherAppsHelper launcherApps = (LauncherAppsHelper) task.launcherApps;
                    // Live launcher activities are indexed by component and user so each stored
                    // app can be matched with one map lookup.
                    Iterable activities = launcherApps.getActivities();
                    // Size hint: the activity count when known, otherwise 10, turned into a map
                    // capacity; if that capacity is under 16 the map starts at 16 instead.
                    int capacity = ObjectUtil.mapCapacity(CollectionUtils.sizeOrDefault(activities,
                            10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    LinkedHashMap activitiesByKey = new LinkedHashMap<>(initialCapacity);
                    for (Object element : activities) {
                        LauncherActivityInfo info = (LauncherActivityInfo) element;
                        ComponentName componentName = info.getComponentName();
                        UserHandle user = info.getUser();
                        // Keying on component and user keeps one activity that appears under two
                        // profiles as two entries; a later element whose key equals an earlier one
                        // replaces it.
                        activitiesByKey.put(new AppInfo(componentName, user), element);
                    }
                    AppRecord[] apps = appDao.getAll();
                    UpdaterDeps deps = task.updaterDeps;
                    long time = task.time;
                    Context context = deps.context;
                    UserProfiles depsProfiles = deps.userProfiles;
                    LabelIndex depsLabelIndex = deps.labelIndex;
                    IconLoader iconLoader = deps.iconLoader;
                    IconCache iconCache = deps.iconCache;
                    // One updater serves every stored app in this pass, built from the task's
                    // dependencies and the task timestamp.
                    AppEntityUpdater updater = new AppEntityUpdater(context, depsProfiles, depsLabelIndex,
                            iconLoader, iconCache, time);
                    int length = apps.length;
                    for (int index = 0; index < length; index++) {
                        AppRecord app = apps[index];
                        String packageName = app.packageName;
                        String className = app.className;
                        UserProfiles taskProfiles = task.userProfiles;
                        long userSerial = app.user;
                        // Stored records hold a user serial, which is turned back into a handle so
                        // the lookup key has the same shape as those built from live activities.
                        UserHandle handle = ((UserManagerWrapper) taskProfiles).getUserForSerial(userSerial);
                        ComponentName name = new ComponentName(packageName, className);
                        LauncherActivityInfo info = (LauncherActivityInfo) activitiesByKey.get(new AppInfo(name,
                                handle));
                        // Apps with no live activity are left untouched but are still added to the
                        // batch below.
                        if (info != null) {
                            // The mode is mapped to its ordinal; an ordinal other than 0, 1 or 2
                            // reports an unmatched branch and returns null before anything from
                            // this pass has been added to the batch.
                            int action = MathUtils.ordinalOf(mode);
                            if (action != 0) {
                                if (action != 1) {
                                    if (action != 2) {
                                        Errors.noWhenBranchMatched();
                                        return null;
                                    }
                                    // Rebuild puts a new record in the array slot, using the icon
                                    // override found for the package, so the new record rather
                                    // than the old one is added to the batch.
                                    apps[index] = updater.rebuild(info,
                                            Lookups.find(task.iconOverrides,
                                            app.packageName), app, true);
                                } else {
                                    // The stored icon is blanked with an empty array rather than
                                    // null.
                                    app.icon = new byte[0];
                                }
                            } else {
                                // The icon is refreshed in place; an iconState at or above the
                                // updater's limit is then reset to the fallback, so a state equal
                                // to the limit is replaced too.
                                updater.refreshIcon(info, app);
                                if (app.iconState >= updater.limit) {
                                    app.iconState = updater.fallback;
                                }
                            }
                        }
                    }
                    // Every stored app, matched or not, goes into the batch in stored order.
                    for (AppRecord app : apps) {
                        batch.addApp(app);
                    }
                    ShortcutDao shortcutDao = database.shortcutDao();
                    // Stored shortcuts are read through a blocking database call, so this branch
                    // waits for that query before going on.
                    Iterable shortcuts = (List) DbUtil.performBlocking(shortcutDao.db, true, false,
                            new ActionDispatcher5(7));
                    // A factory is taken from the provider for this pass; only the mode 2 rebuild
                    // uses it.
                    ShortcutFactory factory = task.shortcutFactoryProvider.get();
                    Map liveShortcuts;
                    // Without shortcut permission the live map is empty, so every stored shortcut
                    // is handled as having no live counterpart and each kind-0 shortcut gets its
                    // timestamp reset below.
                    if (launcherApps.hasShortcutPermission()) {
                        ArrayList profiles = ((UserManagerWrapper) launcherApps.userProfiles)
                                .getUserProfiles();
                        ArrayList found;
                        // With one profile the query runs once for it; with several, each
                        // profile's results are appended in profile order, and an empty profile
                        // list gives an empty result.
                        if (profiles.size() == 1) {
                            found = LauncherAppsHelper.queryShortcuts(launcherApps,
                                    launcherApps.queryOptions, null,
                                    (UserHandle) ListUtils.first(profiles), null, 24);
                        } else {
                            found = new ArrayList<>();
                            int size = profiles.size();
                            int position = 0;
                            while (position < size) {
                                Object element = profiles.get(position);
                                position++;
                                UserHandle handle = (UserHandle) element;
                                CollectionUtils.addAll(found,
                                        LauncherAppsHelper.queryShortcuts(launcherApps,
                                        launcherApps.queryOptions, null, handle, null, 24));
                            }
                        }
                        // Same sizing as the activity map: the found count or 10, made into a
                        // capacity of at least 16.
                        int liveCapacity = ObjectUtil.mapCapacity(CollectionUtils.sizeOrDefault(found,
                                10));
                        int liveInitialCapacity = liveCapacity < 16 ? 16 : liveCapacity;
                        liveShortcuts = new LinkedHashMap<>(liveInitialCapacity);
                        int count = found.size();
                        int cursor = 0;
                        while (cursor < count) {
                            Object element = found.get(cursor);
                            cursor++;
                            ShortcutData data = (ShortcutData) element;
                            String shortcutPackage = data.getPackage();
                            long serial = data.getUserSerial();
                            String shortcutId = data.getId();
                            // Live shortcuts are keyed by user serial, package and id, the same
                            // triple read from each stored shortcut below; for a repeated triple
                            // the last one found wins.
                            liveShortcuts.put(new ShortcutKey(serial, shortcutPackage, shortcutId), element);
                        }
                    } else {
                        liveShortcuts = EmptyMapObject.INSTANCE;
                    }
                    for (ShortcutEntity shortcut : (Iterable<ShortcutEntity>) shortcuts) {
                        String packageName = shortcut.packageName;
                        long userSerial = shortcut.userSerial;
                        String shortcutId = shortcut.shortcutId;
                        ShortcutData live = (ShortcutData) liveShortcuts.get(new ShortcutKey(userSerial, packageName,
                                shortcutId));
                        int isDefaultKind;
                        // Kind 0 is the only kind that takes labels from live shortcuts or is
                        // rebuilt from them; other kinds keep their stored labels.
                        if (shortcut.kind == 0) {
                            isDefaultKind = 1;
                        } else {
                            isDefaultKind = 0;
                        }
                        // A kind-0 shortcut with no live counterpart has its timestamp reset to 0
                        // in every mode, before the mode's own handling.
                        if (isDefaultKind != 0 && live == null) {
                            shortcut.timestamp = 0L;
                        }
                        int action = MathUtils.ordinalOf(mode);
                        if (action != 0) {
                            if (action != 1) {
                                // Mode 2: a live kind-0 shortcut is rebuilt from the live data,
                                // the old entity's state is copied onto the new one, and the new
                                // one replaces it; a kind-0 shortcut with no live match stays as
                                // is. Other kinds get fresh sort and search keys and blanked
                                // icons.
                                if (isDefaultKind != 0) {
                                    if (live != null) {
                                        ShortcutEntity rebuilt = ShortcutFactory.fromShortcut(factory, live,
                                                8);
                                        factory.copyState(shortcut, rebuilt);
                                        shortcut = rebuilt;
                                    }
                                } else {
                                    String label = shortcut.label;
                                    LabelIndexImpl indexer = (LabelIndexImpl) labelIndex;
                                    shortcut.sortKey = indexer.sortKey(label);
                                    shortcut.searchKey = indexer.searchKey(label);
                                    shortcut.icon = new byte[0];
                                    shortcut.iconNotBadged = new byte[0];
                                }
                            } else {
                                // Mode 1 blanks both icon variants of every shortcut, whatever its
                                // kind.
                                shortcut.icon = new byte[0];
                                shortcut.iconNotBadged = new byte[0];
                            }
                        } else {
                            // Mode 0 takes labels from the live shortcut when there is one; a live
                            // match on a non-zero kind reports a failed requirement and returns
                            // null, with the apps and earlier shortcuts already in the batch.
                            if (live != null) {
                                if (isDefaultKind == 0) {
                                    ErrorLog.fail("Failed requirement.");
                                    return null;
                                }
                                // Renamed shortcuts keep the user's label; the system label is stored aside.
                                if ((shortcut.flags & 0x80) == 128) {
                                    shortcut.originalLabel = live.getShortLabel();
                                } else {
                                    shortcut.label = live.getShortLabel();
                                }
                                // The long label is stored only when it differs from the short
                                // label; when they are equal, the stored long label keeps its old
                                // value.
                                CharSequence sequence = live.getLongLabel();
                                String longLabel;
                                if (sequence != null) {
                                    longLabel = sequence.toString();
                                } else {
                                    longLabel = null;
                                }
                                if (!ObjectUtils.equal(live.getShortLabel(),
                                        longLabel)) {
                                    shortcut.longLabel = longLabel;
                                }
                            }
                            // In mode 0 the sort and search keys are recomputed from the label,
                            // possibly just updated, even when there is no live shortcut.
                            String label = shortcut.label;
                            LabelIndexImpl indexer = (LabelIndexImpl) labelIndex;
                            shortcut.sortKey = indexer.sortKey(label);
                            shortcut.searchKey = indexer.searchKey(label);
                        }
                        // The entity added is the replacement when mode 2 rebuilt it, otherwise
                        // the stored one as modified above.
                        batch.addShortcut(shortcut);
                    }
                    // Items are copied only when the task asks for it; each stored item becomes an
                    // entity whose keys are recomputed from its label before it is added.
                    if (task.syncItems) {
                        ArrayList stored = ((ItemRepositoryImpl) task.itemRepository).getItems();
                        // The entity list is sized to the stored count, or 10 when the count is
                        // unknown.
                        int expectedSize = CollectionUtils.sizeOrDefault(stored, 10);
                        ArrayList entities = new ArrayList<>(expectedSize);
                        int size = stored.size();
                        int position = 0;
                        while (position < size) {
                            Object element = stored.get(position);
                            position++;
                            entities.add(((StoredItem) element).toEntity());
                        }
                        int entityCount = entities.size();
                        int cursor = 0;
                        while (cursor < entityCount) {
                            Object element = entities.get(cursor);
                            cursor++;
                            ItemEntity entity = (ItemEntity) element;
                            String label = entity.label;
                            LabelIndexImpl indexer = (LabelIndexImpl) labelIndex;
                            entity.sortKey = indexer.sortKey(label);
                            entity.searchKey = indexer.searchKey(label);
                            batch.addItem(entity);
                        }
                    }
                    if (task.addDefaults) {
                        // Default items are created from this fixed id list in the listed order,
                        // one batch entry per id.
                        Iterator iterator = ListFactory.listOf(new Integer[]{1, 2, 3, 4, 6, 7, 16, 17,
                                30, 31, 32, 33, 25, 20, 24, 21, 90}).iterator();
                        while (iterator.hasNext()) {
                            int intValue = ((Number) iterator.next()).intValue();
                            batch.addDefault(batch.defaults.createItem(intValue));
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 5:
                ((SelectionHolder) target).selection = (SelectionMode) arg;
                return UnitValue.INSTANCE;
            case 6:
                {
                    ValueProvider provider = (ValueProvider) target;
                    // The argument is only checked to be a ProviderArgument; its value is not
                    // used, and the provider's current value is returned.
                    ProviderArgument ignored = (ProviderArgument) arg;
                    return provider.get();
                }
            case 7:
                {
                    // The nested callback receives a StatementWrapper, the argument type the
                    // binding branch (id 8) reads; whatever it returns is discarded.
                    ActionLambda callback = (ActionLambda) target;
                    androidx.sqlite.SQLiteStatement statement = (androidx.sqlite.SQLiteStatement) arg;
                    callback.invoke(new StatementWrapper(statement, 0));
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    SqlStatement arguments = (SqlStatement) target;
                    StatementWrapper statement = (StatementWrapper) arg;
                    // slot is the highest index to bind; parameters run from 1 up to it inclusive,
                    // matching SQLite's 1-based numbering, so a slot below 1 binds nothing.
                    int argCount = arguments.slot;
                    if (1 <= argCount) {
                        int index = 1;
                        while (true) {
                            // Type codes: 1 binds null, 2 a long, 3 a double, 4 a string and 5 a
                            // blob, each read from the array of that type at the same index; any
                            // other code leaves the parameter unbound.
                            int bindingType = arguments.bindingTypes[index];
                            if (bindingType != 1) {
                                if (bindingType != 2) {
                                    if (bindingType != 3) {
                                        if (bindingType != 4) {
                                            if (bindingType == 5) {
                                                byte[] blob = arguments.blobBindings[index];
                                                // A blob or string slot holding null reports the
                                                // failure and returns null; parameters with lower
                                                // indices stay bound.
                                                if (blob == null) {
                                                    ErrorLog.fail("Required value was null.");
                                                    return result;
                                                }
                                                statement.bindBlob(index, blob);
                                            }
                                        } else {
                                            String text = arguments.stringBindings[index];
                                            if (text == null) {
                                                ErrorLog.fail("Required value was null.");
                                                return result;
                                            }
                                            statement.bindString(text, index);
                                        }
                                    } else {
                                        statement.bindDouble(arguments.doubleBindings[index], index);
                                    }
                                } else {
                                    statement.bindLong(index, arguments.longBindings[index]);
                                }
                            } else {
                                statement.bindNull(index);
                            }
                            // The check comes after binding so the last index is bound too; for
                            // example slot 3 binds 1, 2 and 3, then stops.
                            if (index == argCount) {
                                break;
                            }
                            index++;
                        }
                    }
                    result = UnitValue.INSTANCE;
                    return result;
                }
            case 9:
                ((BackgroundTintView) target).setTintMode((TintMode) arg);
                return UnitValue.INSTANCE;
            case 10:
                {
                    // Applies a scroll delta to an integer position clamped to 0..max, carrying
                    // the fractional remainder in accumulator so small deltas add up across calls.
                    ScrollModel scroll = (ScrollModel) target;
                    float delta = (Float) arg;
                    IntHolder value = scroll.value;
                    float absolute = value.get() + delta + scroll.accumulator;
                    float clamped = MathUtils.clamp(absolute, 0.0F, scroll.maxValue.get());
                    // Set to 1 when clamping left the target as it was, meaning the whole delta
                    // fits within the range.
                    int unchanged = absolute == clamped ? 1 : 0;
                    float consumed = clamped - value.get();
                    int rounded = Math.round(consumed);
                    value.set(value.get() + rounded);
                    // Keeps the rounding error for the next call; for example position 10,
                    // accumulator 0.3, delta 2.5 gives absolute 12.8, consumed 2.8, rounded 3,
                    // position 13 and accumulator -0.2.
                    scroll.accumulator = consumed - rounded;
                    // If nothing was clamped the whole delta is returned; if it was, only the part
                    // that fit, e.g. position 18, max 20, accumulator 0, delta 5 gives absolute
                    // 23, clamped 20, consumed 2, position 20, and 2 returned.
                    return unchanged == 0 ? consumed : delta;
                }
            case 11:
                {
                    ValueTransformer transformer = (ValueTransformer) target;
                    PackedCoords params = (PackedCoords) arg;
                    // The packed value is converted from the transformer's source space to its
                    // destination space and wrapped again.
                    long transformed = transformer.transform(transformer.source, params.packedValue,
                            transformer.destination);
                    return new PackedCoords(transformed);
                }
            case 12:
                {
                    // The dialog shows the command exception's message under the generic error
                    // title, or the generic unknown-error text when the exception has no message.
                    Throwable error = (SecretCommandException) target;
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.error_unknown));
                    String message = error.getMessage();
                    DialogBuilder.setMessage(builder,
                            message == null ? context.getString(R.string.error_unknown) : message, 6);
                    DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, false,
                            false, null, 126);
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    AppLinkTester tester = (AppLinkTester) target;
                    DialogBuilder builder = (DialogBuilder) arg;
                    // Sets a titled dialog with a text input that is given a fixed sample value;
                    // the input's action is a LinkAction bound to the tester.
                    builder.setTitle(builder.context.getText(R.string.dialog_app_link_title));
                    DialogBuilder.setTextInput(builder, null, null, "https://app.example/app-link/test",
                            0, 0, null, null, new LinkAction(7, tester), null, 1531);
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    Object[] formatArgs = new Object[1];
                    IconReference icon = (IconReference) target;
                    DialogBuilder builder = (DialogBuilder) arg;
                    builder.setTitle(builder.context.getText(R.string.error_unknown));
                    Context context = builder.context;
                    // The missing icon's name is the single format argument of the not-found
                    // message.
                    formatArgs[0] = icon.name;
                    DialogBuilder.setMessage(builder,
                            context.getString(R.string.error_icon_not_found, formatArgs), 6);
                    DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, false,
                            false, null, 126);
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    // Takes a list of results until the holder is confirmed; after that, later
                    // calls change nothing and just return the unit value.
                    SmallImageViewHolder holder = (SmallImageViewHolder) target;
                    Iterable iterable = (Iterable) arg;
                    UnitValue unit = UnitValue.INSTANCE;
                    boolean confirmed = holder.confirmed;
                    TrackedScreen sink = holder.screen;
                    if (!confirmed) {
                        Scope2 scope = (Scope2) sink;
                        // Until confirmation each call replaces the screen's items, and the first
                        // call also sets ready.
                        scope.items = Scope2.toItems(iterable);
                        if (!scope.ready) {
                            scope.ready = true;
                        }
                        // When the state says this closes the dialog, the holder is marked
                        // confirmed before the coroutine is launched, so any later call is
                        // ignored, and the positive button is recorded as the closing button.
                        if (holder.state.closesDialog) {
                            holder.confirmed = true;
                            scope.buttonType = ButtonType.POSITIVE;
                            CoroutineLauncher.launch(holder.coroutineScope, null, 0,
                                    new ListSuspendAction(holder, null, 1), 3);
                        }
                    }
                    return unit;
                }
            case 16:
                {
                    IconConfig config = (IconConfig) target;
                    ThemeDraft theme = (ThemeDraft) arg;
                    // Theme edits (ids 16 to 20) log the change, then publish a copy of the
                    // draft's current config with one part replaced: icons here, then fonts,
                    // color, the config of id 19 and the text color strategy.
                    Log2.INSTANCE.d("Applying new icon configuration to theme "
                            + theme.name + ": " + config);
                    Observer state = theme.state;
                    state.setStatus(null,
                            ThemeConfig.copy((ThemeConfig) state.getValue(), null,
                            config, null, null, null, null, 0.0F, 125));
                    return UnitValue.INSTANCE;
                }
            case 17:
                {
                    FontConfig config = (FontConfig) target;
                    ThemeDraft theme = (ThemeDraft) arg;
                    // Same pattern as id 16, replacing only the font configuration.
                    Log2.INSTANCE.d("Applying new font configuration to theme "
                            + theme.name + ": " + config);
                    Observer state = theme.state;
                    state.setStatus(null,
                            ThemeConfig.copy((ThemeConfig) state.getValue(), null,
                            null, config, null, null, null, 0.0F, 123));
                    return UnitValue.INSTANCE;
                }
            case 18:
                {
                    ThemeColor color = (ThemeColor) target;
                    ThemeDraft theme = (ThemeDraft) arg;
                    // Same pattern as id 16, replacing only the theme color.
                    Log2.INSTANCE.d("Applying new theme color to theme "
                            + theme.name + ": " + color);
                    Observer state = theme.state;
                    state.setStatus(null,
                            ThemeConfig.copy((ThemeConfig) state.getValue(), null,
                            null, null, color, null, null, 0.0F, 119));
                    return UnitValue.INSTANCE;
                }
            case 19:
                {
                    AtAGlanceConfig config = (AtAGlanceConfig) target;
                    ThemeDraft theme = (ThemeDraft) arg;
                    // Same pattern as id 16, replacing only the captured config.
                    Log2.INSTANCE.d("Applying new AtAGlanceConfiguration to theme "
                            + theme.name + ": " + config);
                    Observer state = theme.state;
                    state.setStatus(null,
                            ThemeConfig.copy((ThemeConfig) state.getValue(), null,
                            null, null, null, null, config, 0.0F, 95));
                    return UnitValue.INSTANCE;
                }
            case 20:
                {
                    TextColorStrategy strategy = (TextColorStrategy) target;
                    ThemeDraft theme = (ThemeDraft) arg;
                    // Same pattern as id 16, replacing only the text color strategy.
                    Log2.INSTANCE.d("Applying new text color strategy to theme "
                            + theme.name + ": " + strategy);
                    Observer state = theme.state;
                    state.setStatus(null,
                            ThemeConfig.copy((ThemeConfig) state.getValue(), null,
                            null, null, null, strategy, null, 0.0F, 111));
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    // Shows the captured text as the message under the generic unknown-error
                    // title, with a single okay button.
                    CharSequence sequence = (CharSequence) target;
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.error_unknown));
                    DialogBuilder.setMessage(builder, sequence, 6);
                    DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, false,
                            false, null, 126);
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    SyncWrapper wrapper = (SyncWrapper) target;
                    // Under the wrapper's lock the recorder's map for its current key is created
                    // on first use and put in the registry, so later calls with the same recorder
                    // reuse it instead of registering a new one.
                    synchronized (wrapper.lock) {
                        ScopedRecorder recorder = wrapper.recorder;
                        Object key = recorder.key;
                        int index = recorder.index;
                        androidx.collection.MutableObjectIntMap entry = recorder.entry;
                        if (entry == null) {
                            entry = new androidx.collection.MutableObjectIntMap();
                            recorder.entry = entry;
                            recorder.registry.put(key, entry);
                        }
                        // The argument is recorded against the recorder's current index and key.
                        recorder.record(arg, index, key, entry);
                    }
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    BindingTarget bindingTarget = (BindingTarget) target;
                    // The raw value is mapped through the default converter's mapper and bound
                    // together with the property's current state value.
                    Converter converter = ConverterRegistry.DEFAULT;
                    BoundProperty property = (BoundProperty) arg;
                    bindingTarget.bind(property.state.getValue(),
                            ((ActionFunction) converter.mapper)
                            .invoke(property.rawValue));
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    // Builds a sheet with cancelable turned off, one tile carrying a SheetAction
                    // bound to the terms dialog, and two buttons, help-improve and skip.
                    TermsDialog termsDialog = (TermsDialog) target;
                    PlaygroundPage builder = (PlaygroundPage) arg;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.accept_new_terms_analytics_opt_in_title), null);
                    builder.cancelable = false;
                    // Each tile gets a new Object as its key, so no two tiles share one.
                    PlaygroundPage.addCaretTile(builder, new Object(),
                            context.getText(R.string.accept_new_terms_analytics_opt_in_description_v2),
                            PlaygroundPage.learnMoreText(builder, "", null, 2),
                            builder.createIdentifier(R.drawable.ic_ip_act_clean_up),
                            new SheetAction(20, termsDialog), false, 976);
                    PlaygroundPage.addPositiveButton(builder, context.getText(R.string.button_help_improve), null, null,
                            14);
                    PlaygroundPage.addNegativeButton(builder, context.getText(R.string.button_skip), null, 6);
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    TermsMigrationScreen screen = (TermsMigrationScreen) target;
                    DismissEvent event = (DismissEvent) arg;
                    // Dismissal is handled as acceptance: the controller's current dialog is
                    // dismissed (null if none is open), analytics are enabled only when the
                    // preference holds a non-default value and analytics are available, and the
                    // acceptance event is logged.
                    TermsMigrationController controller = screen.controller;
                    AnalyticsSettings settings = screen.analyticsSettings;
                    TermsDialog currentDialog = controller.dialog;
                    if (currentDialog != null) {
                        dialog = currentDialog;
                        result = dialog;
                    }
                    controller.dismiss(dialog);
                    AnalyticsConsentManager consent = (AnalyticsConsentManager) settings;
                    consent.setAnalyticsEnabled(!MiscUtils.isDefault(consent.preference.get())
                            && consent.isAvailable());
                    Analytics.logEvent(AnalyticsEvent.Companion,
                            "terms_migration_accepted_via_dismiss");
                    return Boolean.TRUE;
                }
            case 26:
                {
                    // Fills in the query on a font source that lacks one: a named source returns
                    // its copied request at once, while a file source replaces request and falls
                    // through to the return below.
                    FontQuery query = (FontQuery) target;
                    FontRequest request = (FontRequest) arg;
                    FontSource source = (FontSource) request.source;
                    if (source instanceof NamedFontSource) {
                        NamedFontSource named = (NamedFontSource) source;
                        if (named.query == null) {
                            String name = named.name;
                            FontVariant variant = named.variant;
                            return FontRequest.copy(request, new NamedFontSource(name, query, variant), 0,
                                    14);
                        }
                    }
                    if (source instanceof FileFontSource) {
                        FileFontSource file = (FileFontSource) source;
                        if (file.query == null) {
                            String name = file.name;
                            FontVariant variant = file.variant;
                            request = FontRequest.copy(request,
                                    new FileFontSource(name, query, variant), 0, 14);
                        }
                    }
                    // A source that already has a query, or is neither named nor file, leaves the
                    // request as it came in.
                    return request;
                }
            case 27:
                {
                    // Builds the dialog shown when the wallpaper can't be saved with the theme: a
                    // formatted title, a not-saved tile, a how-to-fix tile, an
                    // apply-without-saving button and a go-back button.
                    WallpaperSaveHandler handler = (WallpaperSaveHandler) target;
                    FormatArg[] notSavedArgs = new FormatArg[1];
                    FormatArg[] titleArgs = new FormatArg[1];
                    PlaygroundPage builder = (PlaygroundPage) arg;
                    Context context = builder.context;
                    CharSequence text = context.getText(R.string.pref_user_themes_title);
                    // Each formatted string takes the user-themes title as its single argument,
                    // wrapped in a FormatArg.
                    titleArgs[0] = new FormatArg(3, text);
                    builder.setTitle(StyledStrings.format(context, R.string.wallpaper_cant_be_saved_dialog_title,
                            titleArgs), null);
                    Object key = new Object();
                    CharSequence text1 = context.getText(R.string.pref_user_themes_title);
                    notSavedArgs[0] = new FormatArg(3, text1);
                    PlaygroundPage.addCaretTile(builder, key,
                            StyledStrings.format(context, R.string.wallpaper_unavailable_dialog_not_saved_title, notSavedArgs),
                            null, builder.createIdentifier(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    PlaygroundPage.addCaretTile(builder, new Object(),
                            context.getText(R.string.theme_share_error_how_to_fix),
                            PlaygroundPage.learnMoreText(builder,
                            context.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6),
                            builder.createIdentifier(R.drawable.ic_ip_act_search), new ActionDispatcher6(8), false, 976);
                    // The positive button runs a SuspendAction bound to the handler.
                    PlaygroundPage.addPositiveButton(builder,
                            context.getText(R.string.wallpaper_cant_be_saved_dialog_apply_without_saving), null,
                            new SuspendAction(handler, null, 11), 6);
                    PlaygroundPage.addNegativeButton(builder, context.getText(R.string.button_go_back), null, 6);
                    return UnitValue.INSTANCE;
                }
            case 28:
                {
                    // Like id 27 but for an unavailable wallpaper: a limitation tile comes first,
                    // and the positive button, labelled for selecting a new wallpaper, runs a
                    // SuspendAction bound to the handler.
                    WallpaperPickerHandler handler = (WallpaperPickerHandler) target;
                    FormatArg[] notSavedArgs = new FormatArg[1];
                    PlaygroundPage builder = (PlaygroundPage) arg;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.wallpaper_unavailable_dialog_title), null);
                    PlaygroundPage.addCaretTile(builder, new Object(),
                            context.getText(R.string.wallpaper_unavailable_dialog_wallpaper_limitation_title), null,
                            builder.createIdentifier(R.drawable.ic_ip_act_eye_crossed), null, false, 884);
                    Object key = new Object();
                    CharSequence text = context.getText(R.string.pref_user_themes_title);
                    notSavedArgs[0] = new FormatArg(3, text);
                    PlaygroundPage.addCaretTile(builder, key,
                            StyledStrings.format(context, R.string.wallpaper_unavailable_dialog_not_saved_title, notSavedArgs),
                            null, builder.createIdentifier(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    PlaygroundPage.addCaretTile(builder, new Object(),
                            context.getText(R.string.theme_share_error_how_to_fix),
                            PlaygroundPage.learnMoreText(builder,
                            context.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6),
                            builder.createIdentifier(R.drawable.ic_ip_act_search), new ActionDispatcher6(9), false, 976);
                    PlaygroundPage.addPositiveButton(builder,
                            context.getText(R.string.wallpaper_unavailable_dialog_select_new_wallpaper), null,
                            new SuspendAction(handler, null, 12), 6);
                    PlaygroundPage.addNegativeButton(builder, context.getText(R.string.button_close), null, 6);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Any id without its own case lands here and shows the theme-import failure
                    // caused by a newer app version, with an update button bound to the screen
                    // plus the builder's default cancel.
                    ThemeImportScreen screen = (ThemeImportScreen) target;
                    DialogBuilder builder = (DialogBuilder) arg;
                    Context context = builder.context;
                    DialogBuilder.setMessage(builder,
                            DialogTexts.titleAndMessage(context, R.string.theme_import_failed_title,
                            builder, R.string.theme_import_failed_cause_newer_app_version), 6);
                    DialogBuilder.setPositiveButton(builder, context.getText(R.string.update_prompt_positive),
                            null, false, false, new UpdateClickLambda(screen, null, 18), 62);
                    DialogBuilder.setDefaultCancel(builder);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
