/*
 * Runs one of many small handlers behind a single ActionFunction.handle entry point, choosing the
 * handler by the fixed integer kind and casting the untyped argument to whatever that handler
 * expects. Some kinds read the theme log through a DatabaseAccess or walk an open
 * DatabaseStatement. Others change survey, activity or binding state in place, fill in dialogs, or
 * build a survey question. Kinds 6 and 13 fill a ComponentRegistry with long ordered runs of
 * provider registrations, and kind 13 attaches new SetupActions of kinds 14 through 27 to some of
 * them. Each of those, when handed a ProviderBinding, appends one more type to its boundTypes.
 * handle never writes to the instance, so one object can serve repeated calls, but an argument of
 * the wrong type fails with a ClassCastException at the cast.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpaper.management.WallpaperLoader;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.ArrayList;
import java.util.LinkedHashSet;

// One class stands in for many small callbacks; the kind picks which one runs.
public final class SetupActions implements ActionFunction {
    /**
     * Chosen once at construction and never changed. Values 0 through 28 each select their own
     * case, and every other value, negatives included, falls through to the default case.
     */
    public final int kind;

    /**
     * No range check is made here, so an unknown kind is only noticed at call time, when it
     * silently takes the default branch and then requires a Context argument.
     */
    public SetupActions(int kind) {
        this.kind = kind;
    }

    /**
     * The contract depends on the kind. The caller must pass the argument type that case casts to,
     * and must expect either a real result (an entity, a list, a set, a Boolean, a question or
     * null) or UnitValue.INSTANCE from cases run only for their side effects.
     */
    @Override
    public final Object handle(Object param) {
        // Each case returns from inside its own block, so no case falls through to the next one
        // even where break statements are absent.
        switch (this.kind) {
            // Stays null unless the query yields a row, so an empty ThemeLogRecord table makes
            // this kind return null rather than throw.
            case 0: {
                ThemeLogRecordEntity entity = null;
                // Sorting by applied_on descending with LIMIT 1 keeps only the most recently
                // applied entry. For example, rows applied at 100, 300 and 200 give back just the
                // row at 300.
                DatabaseStatement statement = ((DatabaseAccess) param)
                        .rawQuery("SELECT * FROM ThemeLogRecord ORDER BY applied_on DESC LIMIT 1");
                // The try/finally closes the statement even if a column lookup or read throws, so
                // the cursor is never left open on an exception path.
                try {
                    // Column positions are looked up by name once, before the row is read, so the
                    // code does not depend on the column order that SELECT * returns.
                    int idIndex = ListFactory.columnIndex(statement, "entity_id");
                    int themeIdIndex = ListFactory.columnIndex(statement, "theme_id");
                    int appliedOnIndex = ListFactory.columnIndex(statement, "applied_on");
                    // A single moveToNext is enough because LIMIT 1 allows at most one row.
                    if (statement.moveToNext()) {
                        // entity_id is read as a long and narrowed to int, which keeps only its
                        // low 32 bits. A value above Integer.MAX_VALUE would come back negative or
                        // wrapped.
                        int id = (int) statement.getLong(idIndex);
                        String themeId = statement.getString(themeIdIndex);
                        long appliedOn = statement.getLong(appliedOnIndex);
                        // The constructor takes its arguments in the order appliedOn, themeId, id,
                        // which differs from the order they were read in. Any reordering here must
                        // follow the constructor's parameters, not the column order.
                        entity = new ThemeLogRecordEntity(appliedOn, themeId, id);
                    }
                } finally {
                    statement.close();
                }
                // Returned after the finally block has run, so the caller gets the entity or null
                // with the statement already closed.
                return entity;
            }
            // Builds one entry per distinct theme, each holding the latest time that theme was
            // applied.
            case 1: {
                // GROUP BY theme_id with MAX(applied_on) folds each theme's history into one row.
                // For example, rows (A,100), (A,200), (B,150) give (A,200) and (B,150). With no
                // ORDER BY, the order of the result rows is not fixed by SQL.
                DatabaseStatement statement = ((DatabaseAccess) param)
                        .rawQuery("\n        SELECT theme_id, MAX(applied_on) AS last_applied_on\n        FROM ThemeLogRecord\n        GROUP BY theme_id\n        ");
                ArrayList<ThemeLastApplied> list;
                try {
                    list = new ArrayList<>();
                    // An empty table skips the loop and returns an empty list, never null.
                    while (statement.moveToNext()) {
                        // Columns are read by position, so index 0 must stay theme_id and index 1
                        // last_applied_on. Reordering the SELECT list would swap the reads.
                        String themeId = statement.getString(0);
                        long lastAppliedOn = statement.getLong(1);
                        list.add(new ThemeLastApplied(themeId, lastAppliedOn));
                    }
                } finally {
                    // Closed in finally, so a failing read still releases the statement before the
                    // exception leaves this method.
                    statement.close();
                }
                return list;
            }
            // Sets all three flags on the passed SurveyState to true in place and keeps no
            // reference to it. The caller sees the change through its own object.
            case 2: {
                SurveyState surveyState = (SurveyState) param;
                surveyState.enabled = true;
                surveyState.visible = true;
                surveyState.dismissed = true;
                return UnitValue.INSTANCE;
            }
            // Casts the argument to Animatable and calls apply on it with fixed arguments. The
            // companion lookups before the call produce nothing this case uses.
            case 3: {
                Animatable layout = (Animatable) param;
                ThemesCompanion companion = ThemesActivity.Companion;
                ThemeCompanionHolder.Companion.getClass();
                // The three arguments are fixed, so every call of this kind drives the layout the
                // same way, whatever its current state.
                layout.apply(0.5F, 7, 0);
                return UnitValue.INSTANCE;
            }
            // Fills in a delete-theme confirmation on the passed DialogBuilder, in the order
            // message, positive button, negative button, and returns without showing it.
            case 4: {
                DialogBuilder dialog = (DialogBuilder) param;
                ThemesCompanion companion2 = ThemesActivity.Companion;
                // All three texts are resolved against the dialog's own context, so they follow
                // that context's locale and resources.
                Context context = dialog.context;
                // The message text comes from DialogTexts.withTitle, which receives both the title
                // and the message resources along with the dialog. setMessage then gets the result
                // and a trailing flag value.
                DialogBuilder.setMessage(dialog,
                        DialogTexts.withTitle(context,
                        R.string.delete_theme_dialog_title, dialog, R.string.delete_theme_dialog_message), 6);
                // The positive button gets the delete label and null for the remaining object
                // arguments. The trailing number is passed through unchanged to DialogBuilder.
                DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_delete), null,
                        false, false, null, 126);
                // The cancel button is added last, with the cancel label. The trailing number is
                // again passed through to DialogBuilder.
                DialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_cancel), false,
                        null, 14);
                return UnitValue.INSTANCE;
            }
            // Accepts any ActivityBase but only acts on a HomeActivity. Every other subclass is
            // left unchanged, and UnitValue is still returned.
            case 5: {
                ActivityBase activity = (ActivityBase) param;
                // Only sets the pendingRecreate flag. Nothing is recreated here, so acting on the
                // flag is left to HomeActivity.
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).pendingRecreate = true;
                }
                return UnitValue.INSTANCE;
            }
            // Registers the launcher's screens, views and managers in a fixed order into the given
            // registry. All entries here use ScreenDefinitions or ComponentDefinitions, each built
            // with a different number.
            case 6: {
                ComponentRegistry registry = (ComponentRegistry) param;
                // Across kinds 6 and 13, no number is used twice within any one definitions class.
                // ComponentDefinitions runs 0 to 14 here and 15 to 29 in kind 13.
                ScreenDefinitions screenDef = new ScreenDefinitions(21);
                // Pattern for an interface/implementation pair: register a ProviderBinding for the
                // Impl class, attach the result back to the registry, then hand it to
                // BindingModuleInstaller.install together with the interface class.
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(SettingsScreen2Impl.class),
                        null, screenDef, 1), registry), null),
                        ClassLookup.get(SettingsScreen2.class));
                ComponentDefinitions componentDef = new ComponentDefinitions(2);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(HomeTabScreenImpl.class),
                        null, componentDef, 1), registry), null),
                        ClassLookup.get(HomeTabScreen.class));
                ComponentDefinitions componentDef1 = new ComponentDefinitions(8);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(SettingsListScreenImpl.class),
                        null, componentDef1, 1), registry), null),
                        ClassLookup.get(SettingsListScreen.class));
                // Pattern for a concrete class with no separate interface: register the binding,
                // then launch a BindingCallback for that registration, without the attach and
                // install steps.
                ComponentDefinitions componentDef2 = new ComponentDefinitions(9);
                ProviderRegistration registration = Strings.register(new ProviderBinding(ClassLookup.get(AppListRepository.class),
                        null, componentDef2, 1), registry);
                // The second argument is null here. In kind 13, some launches pass a SetupActions
                // in this slot that widens the binding's boundTypes.
                AnimatorAwait.launch(new BindingCallback(registry, registration), null);
                ComponentDefinitions componentDef3 = new ComponentDefinitions(10);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(WidgetPickerScreenImpl.class),
                        null, componentDef3, 1), registry), null),
                        ClassLookup.get(WidgetPickerScreen.class));
                ComponentDefinitions componentDef4 = new ComponentDefinitions(11);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(ColorPickerScreenImpl.class),
                        null, componentDef4, 1), registry), null),
                        ClassLookup.get(ColorPickerScreen.class));
                ComponentDefinitions componentDef5 = new ComponentDefinitions(12);
                ProviderRegistration registration1 = Strings.register(new ProviderBinding(ClassLookup.get(IconPackManager.class),
                        null, componentDef5, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration1), null);
                ComponentDefinitions componentDef6 = new ComponentDefinitions(13);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(ExportScreenImpl.class),
                        null, componentDef6, 1), registry), null),
                        ClassLookup.get(ExportScreen.class));
                ComponentDefinitions componentDef7 = new ComponentDefinitions(14);
                ProviderRegistration registration2 = Strings.register(new ProviderBinding(ClassLookup.get(WallpaperLoader.class),
                        null, componentDef7, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration2), null);
                // ScreenDefinitions numbers in this kind run 11 to 29 with none repeated. They do
                // not follow registration order, since 21 was used first for the settings screen.
                ScreenDefinitions screenDef1 = new ScreenDefinitions(11);
                ProviderRegistration registration3 = Strings.register(new ProviderBinding(ClassLookup.get(FontManager.class),
                        null, screenDef1, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration3), null);
                ScreenDefinitions screenDef2 = new ScreenDefinitions(12);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(WallpaperScreenImpl.class),
                        null, screenDef2, 1), registry), null),
                        ClassLookup.get(WallpaperScreen.class));
                ScreenDefinitions screenDef3 = new ScreenDefinitions(13);
                ProviderRegistration registration4 = Strings.register(new ProviderBinding(ClassLookup.get(ThemeInstaller.class),
                        null, screenDef3, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration4), null);
                ScreenDefinitions screenDef4 = new ScreenDefinitions(14);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(TextStyleScreenImpl.class),
                        null, screenDef4, 1), registry), null),
                        ClassLookup.get(TextStyleScreen.class));
                ScreenDefinitions screenDef5 = new ScreenDefinitions(15);
                ProviderRegistration registration5 = Strings.register(new ProviderBinding(ClassLookup.get(ThemeExporter.class),
                        null, screenDef5, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration5), null);
                ScreenDefinitions screenDef6 = new ScreenDefinitions(16);
                ProviderRegistration registration6 = Strings.register(new ProviderBinding(ClassLookup.get(ThemeImporter.class),
                        null, screenDef6, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration6), null);
                ScreenDefinitions screenDef7 = new ScreenDefinitions(17);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(ThemeSortScreenImpl.class),
                        null, screenDef7, 1), registry), null),
                        ClassLookup.get(ThemeSortScreen.class));
                ScreenDefinitions screenDef8 = new ScreenDefinitions(18);
                ProviderRegistration registration7 = Strings.register(new ProviderBinding(ClassLookup.get(ColorPaletteProvider.class),
                        null, screenDef8, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration7), null);
                ScreenDefinitions screenDef9 = new ScreenDefinitions(19);
                ProviderRegistration registration8 = Strings.register(new ProviderBinding(ClassLookup.get(GridSettings.class),
                        null, screenDef9, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration8), null);
                ScreenDefinitions screenDef10 = new ScreenDefinitions(20);
                ProviderRegistration registration9 = Strings.register(new ProviderBinding(ClassLookup.get(DockSettings.class),
                        null, screenDef10, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration9), null);
                // The number 21 is skipped in this run because the first ScreenDefinitions of this
                // kind already used it.
                ScreenDefinitions screenDef11 = new ScreenDefinitions(22);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(LayoutEditorScreenImpl.class),
                        null, screenDef11, 1), registry), null),
                        ClassLookup.get(LayoutEditorScreen.class));
                ScreenDefinitions screenDef12 = new ScreenDefinitions(23);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(ThemeDetailViewImpl.class),
                        null, screenDef12, 1), registry), null),
                        ClassLookup.get(ThemeDetailView.class));
                ScreenDefinitions screenDef13 = new ScreenDefinitions(24);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(WidgetHostScreenImpl.class),
                        null, screenDef13, 1), registry), null),
                        ClassLookup.get(WidgetHostScreen.class));
                ScreenDefinitions screenDef14 = new ScreenDefinitions(25);
                ProviderRegistration registration10 = Strings.register(new ProviderBinding(ClassLookup.get(SearchSettings.class),
                        null, screenDef14, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration10), null);
                ScreenDefinitions screenDef15 = new ScreenDefinitions(26);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(ThemePreviewScreenImpl.class),
                        null, screenDef15, 1), registry), null),
                        ClassLookup.get(ThemePreviewScreen.class));
                ScreenDefinitions screenDef16 = new ScreenDefinitions(27);
                ProviderRegistration registration11 = Strings.register(new ProviderBinding(ClassLookup.get(GestureSettings.class),
                        null, screenDef16, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration11), null);
                ScreenDefinitions screenDef17 = new ScreenDefinitions(28);
                ProviderRegistration registration12 = Strings.register(new ProviderBinding(ClassLookup.get(NotificationBadgeManager.class),
                        null, screenDef17, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration12), null);
                ScreenDefinitions screenDef18 = new ScreenDefinitions(29);
                ProviderRegistration registration13 = Strings.register(new ProviderBinding(ClassLookup.get(FolderManager.class),
                        null, screenDef18, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration13), null);
                // The ComponentDefinitions numbers 0, 1, 3, 4, 5, 6 and 7 fill the gaps left by
                // the earlier entries of this kind, which used 2 and 8 through 14.
                ComponentDefinitions componentDef8 = new ComponentDefinitions(0);
                ProviderRegistration registration14 = Strings.register(new ProviderBinding(ClassLookup.get(WidgetManager.class),
                        null, componentDef8, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration14), null);
                ComponentDefinitions componentDef9 = new ComponentDefinitions(1);
                ProviderRegistration registration15 = Strings.register(new ProviderBinding(ClassLookup.get(AppShortcutRepository.class),
                        null, componentDef9, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration15), null);
                ComponentDefinitions componentDef10 = new ComponentDefinitions(3);
                ProviderRegistration registration16 = Strings.register(new ProviderBinding(ClassLookup.get(BackupManager.class),
                        null, componentDef10, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration16), null);
                ComponentDefinitions componentDef11 = new ComponentDefinitions(4);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(MarkerViewImpl.class),
                        null, componentDef11, 1), registry), null),
                        ClassLookup.get(MarkerView.class));
                ComponentDefinitions componentDef12 = new ComponentDefinitions(5);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(ModeViewImpl.class),
                        null, componentDef12, 1), registry), null),
                        ClassLookup.get(ModeView.class));
                ComponentDefinitions componentDef13 = new ComponentDefinitions(6);
                BindingModuleInstaller.install(Strings.attach(registry,
                        Strings.register(new ProviderBinding(ClassLookup.get(ChoiceViewImpl.class),
                        null, componentDef13, 1), registry), null),
                        ClassLookup.get(ChoiceView.class));
                ComponentDefinitions componentDef14 = new ComponentDefinitions(7);
                // Written with its fully qualified name because LabelFormatter is not among this
                // file's imports.
                ProviderRegistration registration17 = Strings.register(new ProviderBinding(ClassLookup.get(dralalio.launcher.text.LabelFormatter.class),
                        null, componentDef14, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration17), null);
                // The registry is changed in place, so only UnitValue comes back, and a caller
                // must read the registrations from the registry itself.
                return UnitValue.INSTANCE;
            }
            // Accepts a Context but never uses it and always returns null. A non-Context argument
            // still throws at the cast.
            case 7: {
                Context context = (Context) param;
                return null;
            }
            // True only when the record's type field equals 5. Any other value, including 0, gives
            // false. The result is a cached Boolean from valueOf.
            case 8:
                if (((EventRecord) param).type == 5) {
                    return Boolean.valueOf(true);
                }
                return Boolean.valueOf(false);
            // Applies the same test as kind 8, true exactly when type equals 5. This lets either
            // kind serve as that predicate.
            case 9:
                if (((EventRecord) param).type == 5) {
                    return Boolean.valueOf(true);
                }
                return Boolean.valueOf(false);
            // Tests state rather than type. It is true only when state equals 1, so a record with
            // type 5 and state 0 gives true for kinds 8 and 9 but false here.
            case 10:
                if (((EventRecord) param).state == 1) {
                    return Boolean.valueOf(true);
                }
                return Boolean.valueOf(false);
            // Advances the cursor by one row and reports whether a row was there, so every call
            // uses up a row. Calling it twice skips the first row.
            case 11:
                return Boolean.valueOf(((DatabaseStatement) param).moveToNext());
            // Drains the remaining rows of an already open cursor without closing it. Closing is
            // the caller's job.
            case 12: {
                DatabaseStatement cursor = (DatabaseStatement) param;
                // A LinkedHashSet keeps first-seen order and drops repeats. For example,
                // first-column values 3, 1, 3, 2 give the set [3, 1, 2].
                LinkedHashSet<Integer> rowids = new LinkedHashSet<>();
                while (cursor.moveToNext()) {
                    // Only column 0 is read, narrowed from long to int, so values past the int
                    // range wrap, and two such values could fall together as one entry.
                    rowids.add((int) cursor.getLong(0));
                }
                // An exhausted or empty cursor gives an empty set, never null.
                return rowids;
            }
            // Registers the usage-tracking services, stores, dialog factories and default entries
            // into the registry in a fixed order. The ServiceDefinitions numbers run 0 to 29 with
            // none repeated.
            case 13: {
                ComponentRegistry registry = (ComponentRegistry) param;
                // The services are started in order 9, 20, 0 onward. The numbers name definitions,
                // not positions, so adding an entry does not require renumbering the others.
                ServiceDefinitions serviceDef = new ServiceDefinitions(9);
                ProviderRegistration registration = Strings.register(new ProviderBinding(ClassLookup.get(UsageStatsRepository.class),
                        null, serviceDef, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration), null);
                ServiceDefinitions serviceDef1 = new ServiceDefinitions(20);
                ProviderRegistration registration1 = Strings.register(new ProviderBinding(ClassLookup.get(UsageBreakerController.class),
                        null, serviceDef1, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration1), null);
                // The SetupActions built just before a registration is the options argument of
                // that same launch. Here kind 20 will add SurfaceScreen to the
                // DefaultSurfaceScreen binding's boundTypes when given that binding.
                SetupActions options = new SetupActions(20);
                ComponentDefinitions componentDef = new ComponentDefinitions(20);
                ProviderRegistration registration2 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultSurfaceScreen.class),
                        null, componentDef, 1), registry);
                // Unlike most launches, this one passes a non-null options handler, pairing the
                // registration with the extra bound type from kind 20.
                AnimatorAwait.launch(new BindingCallback(registry, registration2), options);
                SetupActions options1 = new SetupActions(15);
                ComponentDefinitions componentDef1 = new ComponentDefinitions(21);
                ProviderRegistration registration3 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultItemCollector.class),
                        null, componentDef1, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration3), options1);
                StoreDefinitions storeDef = new StoreDefinitions(0);
                ProviderRegistration registration4 = Strings.register(new ProviderBinding(ClassLookup.get(SessionTracker.class),
                        null, storeDef, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration4), null);
                StoreDefinitions storeDef1 = new StoreDefinitions(1);
                ProviderRegistration registration5 = Strings.register(new ProviderBinding(ClassLookup.get(ScreenTimeCalculator.class),
                        null, storeDef1, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration5), null);
                StoreDefinitions storeDef2 = new StoreDefinitions(2);
                ProviderRegistration registration6 = Strings.register(new ProviderBinding(ClassLookup.get(AppCategoryResolver.class),
                        null, storeDef2, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration6), null);
                StoreDefinitions storeDef3 = new StoreDefinitions(3);
                ProviderRegistration registration7 = Strings.register(new ProviderBinding(ClassLookup.get(FocusModeManager.class),
                        null, storeDef3, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration7), null);
                StoreDefinitions storeDef4 = new StoreDefinitions(4);
                ProviderRegistration registration8 = Strings.register(new ProviderBinding(ClassLookup.get(ReminderScheduler.class),
                        null, storeDef4, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration8), null);
                StoreDefinitions storeDef5 = new StoreDefinitions(5);
                ProviderRegistration registration9 = Strings.register(new ProviderBinding(ClassLookup.get(DailyLimitStore.class),
                        null, storeDef5, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration9), null);
                StoreDefinitions storeDef6 = new StoreDefinitions(6);
                ProviderRegistration registration10 = Strings.register(new ProviderBinding(ClassLookup.get(BreakTimerController.class),
                        null, storeDef6, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration10), null);
                ComponentDefinitions componentDef2 = new ComponentDefinitions(29);
                ProviderRegistration registration11 = Strings.register(new ProviderBinding(ClassLookup.get(UsageNotifier.class),
                        null, componentDef2, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration11), null);
                ServiceDefinitions serviceDef2 = new ServiceDefinitions(0);
                ProviderRegistration registration12 = Strings.register(new ProviderBinding(ClassLookup.get(SurveyRepository.class),
                        null, serviceDef2, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration12), null);
                ServiceDefinitions serviceDef3 = new ServiceDefinitions(1);
                ProviderRegistration registration13 = Strings.register(new ProviderBinding(ClassLookup.get(SurveyScheduler.class),
                        null, serviceDef3, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration13), null);
                // ExperimentalUsageService is registered only while FeatureFlags.enabled is true
                // at the moment this kind runs. Turning the flag on later does not add it.
                if (FeatureFlags.enabled) {
                    ServiceDefinitions serviceDef4 = new ServiceDefinitions(2);
                    ProviderRegistration registration14 = Strings.register(new ProviderBinding(ClassLookup.get(ExperimentalUsageService.class),
                            null, serviceDef4, 1), registry);
                    AnimatorAwait.launch(new BindingCallback(registry, registration14), null);
                }
                // The serviceDef4 and registration14 declared inside the if block went out of
                // scope when it closed, so these declarations with the same names compile and
                // refer to PermissionChecker.
                ServiceDefinitions serviceDef4 = new ServiceDefinitions(3);
                ProviderRegistration registration14 = Strings.register(new ProviderBinding(ClassLookup.get(PermissionChecker.class),
                        null, serviceDef4, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration14), null);
                SetupActions options2 = new SetupActions(16);
                ComponentDefinitions componentDef3 = new ComponentDefinitions(22);
                ProviderRegistration registration15 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultListHolder.class),
                        null, componentDef3, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration15), options2);
                ServiceDefinitions serviceDef5 = new ServiceDefinitions(4);
                ProviderRegistration registration16 = Strings.register(new ProviderBinding(ClassLookup.get(UsagePreferences.class),
                        null, serviceDef5, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration16), null);
                SetupActions options3 = new SetupActions(17);
                ComponentDefinitions componentDef4 = new ComponentDefinitions(23);
                ProviderRegistration registration17 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultSurveyEntry.class),
                        null, componentDef4, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration17), options3);
                ServiceDefinitions serviceDef6 = new ServiceDefinitions(5);
                ProviderRegistration registration18 = Strings.register(new ProviderBinding(ClassLookup.get(OnboardingState.class),
                        null, serviceDef6, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration18), null);
                // Dialog factories take a different path from the other entries. A
                // ProviderRegistration is built directly with a second argument of 0 and passed to
                // registry.register, with no Strings.register and no launch afterwards.
                FactoryDefinitions factoryDef = new FactoryDefinitions(15);
                ProviderBinding factoryBinding = new ProviderBinding(ClassLookup.get(SurveyDialogFactory.class),
                        null, factoryDef, 1);
                // Each factory registration is added at this point in the sequence. Moving it
                // changes the order in which the registry receives entries.
                registry.register(new ProviderRegistration(factoryBinding, 0));
                ServiceDefinitions serviceDef7 = new ServiceDefinitions(6);
                ProviderRegistration registration19 = Strings.register(new ProviderBinding(ClassLookup.get(AppLaunchInterceptor.class),
                        null, serviceDef7, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration19), null);
                SetupActions options4 = new SetupActions(18);
                ComponentDefinitions componentDef5 = new ComponentDefinitions(24);
                ProviderRegistration registration20 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultServiceEntry.class),
                        null, componentDef5, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration20), options4);
                FactoryDefinitions factoryDef1 = new FactoryDefinitions(16);
                ProviderBinding factoryBinding1 = new ProviderBinding(ClassLookup.get(BreakDialogFactory.class),
                        null, factoryDef1, 1);
                registry.register(new ProviderRegistration(factoryBinding1, 0));
                ServiceDefinitions serviceDef8 = new ServiceDefinitions(7);
                ProviderRegistration registration21 = Strings.register(new ProviderBinding(ClassLookup.get(UsageEventLogger.class),
                        null, serviceDef8, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration21), null);
                ServiceDefinitions serviceDef9 = new ServiceDefinitions(8);
                ProviderRegistration registration22 = Strings.register(new ProviderBinding(ClassLookup.get(UsageAggregator.class),
                        null, serviceDef9, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration22), null);
                ServiceDefinitions serviceDef10 = new ServiceDefinitions(10);
                ProviderRegistration registration23 = Strings.register(new ProviderBinding(ClassLookup.get(WeeklyReportBuilder.class),
                        null, serviceDef10, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration23), null);
                ServiceDefinitions serviceDef11 = new ServiceDefinitions(11);
                ProviderRegistration registration24 = Strings.register(new ProviderBinding(ClassLookup.get(StreakCounter.class),
                        null, serviceDef11, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration24), null);
                SetupActions options5 = new SetupActions(19);
                ComponentDefinitions componentDef6 = new ComponentDefinitions(25);
                ProviderRegistration registration25 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultScrollSettings.class),
                        null, componentDef6, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration25), options5);
                FactoryDefinitions factoryDef2 = new FactoryDefinitions(17);
                ProviderBinding factoryBinding2 = new ProviderBinding(ClassLookup.get(FeedbackDialogFactory.class),
                        null, factoryDef2, 1);
                registry.register(new ProviderRegistration(factoryBinding2, 0));
                FactoryDefinitions factoryDef3 = new FactoryDefinitions(18);
                ProviderBinding factoryBinding3 = new ProviderBinding(ClassLookup.get(LimitDialogFactory.class),
                        null, factoryDef3, 1);
                registry.register(new ProviderRegistration(factoryBinding3, 0));
                ServiceDefinitions serviceDef12 = new ServiceDefinitions(12);
                ProviderRegistration registration26 = Strings.register(new ProviderBinding(ClassLookup.get(AppUsageCache.class),
                        null, serviceDef12, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration26), null);
                ServiceDefinitions serviceDef13 = new ServiceDefinitions(13);
                ProviderRegistration registration27 = Strings.register(new ProviderBinding(ClassLookup.get(UsageSnapshotStore.class),
                        null, serviceDef13, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration27), null);
                ServiceDefinitions serviceDef14 = new ServiceDefinitions(14);
                ProviderRegistration registration28 = Strings.register(new ProviderBinding(ClassLookup.get(InstallTimeTracker.class),
                        null, serviceDef14, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration28), null);
                // Kind 21 adds ExtraScreen to the DefaultExtraScreen binding. The kind numbers are
                // chosen per target type and do not track the ComponentDefinitions number beside
                // them.
                SetupActions options6 = new SetupActions(21);
                ComponentDefinitions componentDef7 = new ComponentDefinitions(26);
                ProviderRegistration registration29 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultExtraScreen.class),
                        null, componentDef7, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration29), options6);
                FactoryDefinitions factoryDef4 = new FactoryDefinitions(19);
                ProviderBinding factoryBinding4 = new ProviderBinding(ClassLookup.get(ConfirmDialogFactory.class),
                        null, factoryDef4, 1);
                registry.register(new ProviderRegistration(factoryBinding4, 0));
                SetupActions options7 = new SetupActions(22);
                ComponentDefinitions componentDef8 = new ComponentDefinitions(27);
                ProviderRegistration registration30 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultResetScreen.class),
                        null, componentDef8, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration30), options7);
                SetupActions options8 = new SetupActions(23);
                ComponentDefinitions componentDef9 = new ComponentDefinitions(28);
                ProviderRegistration registration31 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultColorStore.class),
                        null, componentDef9, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration31), options8);
                ServiceDefinitions serviceDef15 = new ServiceDefinitions(15);
                ProviderRegistration registration32 = Strings.register(new ProviderBinding(ClassLookup.get(GoalRepository.class),
                        null, serviceDef15, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration32), null);
                ServiceDefinitions serviceDef16 = new ServiceDefinitions(16);
                ProviderRegistration registration33 = Strings.register(new ProviderBinding(ClassLookup.get(GoalEvaluator.class),
                        null, serviceDef16, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration33), null);
                // Kind 24 appends ClipboardStore to the boundTypes of the ProPurchaseController
                // binding registered right below.
                SetupActions options9 = new SetupActions(24);
                ComponentDefinitions componentDef10 = new ComponentDefinitions(15);
                ProviderRegistration registration34 = Strings.register(new ProviderBinding(ClassLookup.get(ProPurchaseController.class),
                        null, componentDef10, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration34), options9);
                ServiceDefinitions serviceDef17 = new ServiceDefinitions(17);
                ProviderRegistration registration35 = Strings.register(new ProviderBinding(ClassLookup.get(ChartDataProvider.class),
                        null, serviceDef17, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration35), null);
                SetupActions options10 = new SetupActions(25);
                ComponentDefinitions componentDef11 = new ComponentDefinitions(16);
                ProviderRegistration registration36 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultWidgetStore.class),
                        null, componentDef11, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration36), options10);
                ServiceDefinitions serviceDef18 = new ServiceDefinitions(18);
                ProviderRegistration registration37 = Strings.register(new ProviderBinding(ClassLookup.get(TimeFormatter.class),
                        null, serviceDef18, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration37), null);
                SetupActions options11 = new SetupActions(26);
                ComponentDefinitions componentDef12 = new ComponentDefinitions(17);
                ProviderRegistration registration38 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultIconRepository.class),
                        null, componentDef12, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration38), options11);
                SetupActions options12 = new SetupActions(27);
                ComponentDefinitions componentDef13 = new ComponentDefinitions(18);
                ProviderRegistration registration39 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultShortcutStore.class),
                        null, componentDef13, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration39), options12);
                ServiceDefinitions serviceDef19 = new ServiceDefinitions(19);
                ProviderRegistration registration40 = Strings.register(new ProviderBinding(ClassLookup.get(LocaleProvider.class),
                        null, serviceDef19, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration40), null);
                ServiceDefinitions serviceDef20 = new ServiceDefinitions(21);
                ProviderRegistration registration41 = Strings.register(new ProviderBinding(ClassLookup.get(ClockProvider.class),
                        null, serviceDef20, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration41), null);
                ServiceDefinitions serviceDef21 = new ServiceDefinitions(22);
                ProviderRegistration registration42 = Strings.register(new ProviderBinding(ClassLookup.get(BatteryMonitor.class),
                        null, serviceDef21, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration42), null);
                ServiceDefinitions serviceDef22 = new ServiceDefinitions(23);
                ProviderRegistration registration43 = Strings.register(new ProviderBinding(ClassLookup.get(ScreenStateMonitor.class),
                        null, serviceDef22, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration43), null);
                // Kind 14 is paired with DefaultFeatureRegistryHolder and adds
                // FeatureRegistryHolder to its bound types. With this, all kinds from 14 through
                // 27 are used in this method.
                SetupActions options13 = new SetupActions(14);
                ComponentDefinitions componentDef14 = new ComponentDefinitions(19);
                ProviderRegistration registration44 = Strings.register(new ProviderBinding(ClassLookup.get(DefaultFeatureRegistryHolder.class),
                        null, componentDef14, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration44), options13);
                ServiceDefinitions serviceDef23 = new ServiceDefinitions(24);
                ProviderRegistration registration45 = Strings.register(new ProviderBinding(ClassLookup.get(PackageChangeTracker.class),
                        null, serviceDef23, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration45), null);
                ServiceDefinitions serviceDef24 = new ServiceDefinitions(25);
                ProviderRegistration registration46 = Strings.register(new ProviderBinding(ClassLookup.get(HiddenAppsRepository.class),
                        null, serviceDef24, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration46), null);
                ServiceDefinitions serviceDef25 = new ServiceDefinitions(26);
                ProviderRegistration registration47 = Strings.register(new ProviderBinding(ClassLookup.get(PinnedAppsRepository.class),
                        null, serviceDef25, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration47), null);
                ServiceDefinitions serviceDef26 = new ServiceDefinitions(27);
                ProviderRegistration registration48 = Strings.register(new ProviderBinding(ClassLookup.get(RecentAppsRepository.class),
                        null, serviceDef26, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration48), null);
                ServiceDefinitions serviceDef27 = new ServiceDefinitions(28);
                ProviderRegistration registration49 = Strings.register(new ProviderBinding(ClassLookup.get(AppLabelCache.class),
                        null, serviceDef27, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration49), null);
                ServiceDefinitions serviceDef28 = new ServiceDefinitions(29);
                ProviderRegistration registration50 = Strings.register(new ProviderBinding(ClassLookup.get(SettingsMigrator.class),
                        null, serviceDef28, 1), registry);
                AnimatorAwait.launch(new BindingCallback(registry, registration50), null);
                // As in kind 6, the result is the filled registry itself, and UnitValue only marks
                // completion.
                return UnitValue.INSTANCE;
            }
            // Kinds 14 through 27 share one shape: take a ProviderBinding and append one interface
            // class to its boundTypes. Only the appended class differs, and each of these kinds is
            // created only by kind 13.
            case 14: {
                ProviderBinding binding = (ProviderBinding) param;
                // The result of plus is stored back into boundTypes, so the binding holds the
                // extended collection whether plus changes the old one or returns a copy. Running
                // the same kind twice calls plus again with the same class.
                binding.boundTypes = CollectionUtils.plus(binding.boundTypes,
                        ClassLookup.get(FeatureRegistryHolder.class));
                return UnitValue.INSTANCE;
            }
            // Appends ItemCollector. It is paired in kind 13 with the DefaultItemCollector
            // registration.
            case 15: {
                ProviderBinding binding2 = (ProviderBinding) param;
                binding2.boundTypes = CollectionUtils.plus(binding2.boundTypes,
                        ClassLookup.get(ItemCollector.class));
                return UnitValue.INSTANCE;
            }
            // Appends ListHolder for the DefaultListHolder registration.
            case 16: {
                ProviderBinding binding3 = (ProviderBinding) param;
                binding3.boundTypes = CollectionUtils.plus(binding3.boundTypes,
                        ClassLookup.get(ListHolder.class));
                return UnitValue.INSTANCE;
            }
            // Appends SurveyEntry for the DefaultSurveyEntry registration.
            case 17: {
                ProviderBinding binding4 = (ProviderBinding) param;
                binding4.boundTypes = CollectionUtils.plus(binding4.boundTypes,
                        ClassLookup.get(SurveyEntry.class));
                return UnitValue.INSTANCE;
            }
            // Appends ServiceEntry for the DefaultServiceEntry registration.
            case 18: {
                ProviderBinding binding5 = (ProviderBinding) param;
                binding5.boundTypes = CollectionUtils.plus(binding5.boundTypes,
                        ClassLookup.get(ServiceEntry.class));
                return UnitValue.INSTANCE;
            }
            // Appends ScrollSettings for the DefaultScrollSettings registration.
            case 19: {
                ProviderBinding binding6 = (ProviderBinding) param;
                binding6.boundTypes = CollectionUtils.plus(binding6.boundTypes,
                        ClassLookup.get(ScrollSettings.class));
                return UnitValue.INSTANCE;
            }
            // Appends SurfaceScreen. This is the first options handler that kind 13 passes to a
            // launch.
            case 20: {
                ProviderBinding binding7 = (ProviderBinding) param;
                binding7.boundTypes = CollectionUtils.plus(binding7.boundTypes,
                        ClassLookup.get(SurfaceScreen.class));
                return UnitValue.INSTANCE;
            }
            // Appends ExtraScreen for the DefaultExtraScreen registration.
            case 21: {
                ProviderBinding binding8 = (ProviderBinding) param;
                binding8.boundTypes = CollectionUtils.plus(binding8.boundTypes,
                        ClassLookup.get(ExtraScreen.class));
                return UnitValue.INSTANCE;
            }
            // Appends ResetScreen for the DefaultResetScreen registration.
            case 22: {
                ProviderBinding binding9 = (ProviderBinding) param;
                binding9.boundTypes = CollectionUtils.plus(binding9.boundTypes,
                        ClassLookup.get(ResetScreen.class));
                return UnitValue.INSTANCE;
            }
            // Appends ColorStore for the DefaultColorStore registration.
            case 23: {
                ProviderBinding binding10 = (ProviderBinding) param;
                binding10.boundTypes = CollectionUtils.plus(binding10.boundTypes,
                        ClassLookup.get(ColorStore.class));
                return UnitValue.INSTANCE;
            }
            // Appends ClipboardStore. Kind 13 passes it with the ProPurchaseController
            // registration.
            case 24: {
                ProviderBinding binding11 = (ProviderBinding) param;
                binding11.boundTypes = CollectionUtils.plus(binding11.boundTypes,
                        ClassLookup.get(ClipboardStore.class));
                return UnitValue.INSTANCE;
            }
            // Appends WidgetStore for the DefaultWidgetStore registration.
            case 25: {
                ProviderBinding binding12 = (ProviderBinding) param;
                binding12.boundTypes = CollectionUtils.plus(binding12.boundTypes,
                        ClassLookup.get(WidgetStore.class));
                return UnitValue.INSTANCE;
            }
            // Appends IconRepository for the DefaultIconRepository registration.
            case 26: {
                ProviderBinding binding13 = (ProviderBinding) param;
                binding13.boundTypes = CollectionUtils.plus(binding13.boundTypes,
                        ClassLookup.get(IconRepository.class));
                return UnitValue.INSTANCE;
            }
            // Appends ShortcutStore for the DefaultShortcutStore registration. This is the highest
            // numbered kind before the dialog case.
            case 27: {
                ProviderBinding binding14 = (ProviderBinding) param;
                binding14.boundTypes = CollectionUtils.plus(binding14.boundTypes,
                        ClassLookup.get(ShortcutStore.class));
                return UnitValue.INSTANCE;
            }
            // Sets up the usage breaker onboarding dialog on the passed builder, in the order
            // title, icon, positive button, negative button. The builder is returned to nobody;
            // the caller keeps its own reference.
            case 28: {
                DialogBuilder dialog = (DialogBuilder) param;
                Context context = dialog.context;
                // The title is set directly through the instance method, while the other parts go
                // through the static DialogBuilder helpers.
                dialog.setTitle(context.getText(R.string.usage_breaker));
                // Sets the timer drawable as the dialog icon. The trailing number is passed
                // through unchanged to DialogBuilder.
                DialogBuilder.icon(dialog, R.drawable.ic_ip_act_timer, 6);
                // The positive button's label is whatever DialogTexts.withMessage returns when
                // given the onboarding message resource, the dialog, a flag value and the
                // count-me-in resource. No separate setMessage call is made in this case.
                DialogBuilder.setPositiveButton(dialog,
                        DialogTexts.withMessage(context,
                        R.string.wi_survey_usage_breaker_onboarding_message, dialog, 6, R.string.button_count_me_in),
                        null, false, false, null, 126);
                // The decline button uses the no-thanks label and the same trailing value as the
                // cancel button in kind 4.
                DialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_no_thanks),
                        false, null, 14);
                return UnitValue.INSTANCE;
            }
            // Catches kind 29 and above and every negative kind. The argument must be a Context,
            // or the cast throws.
            default: {
                Context context = (Context) param;
                CharSequence text = context.getText(R.string.survey_thanks_and_other_feedback_title);
                // The same title text is passed for two arguments, with an empty string and two
                // nulls for the rest. The question type stays fixed as
                // USAGE_BREAKER_OTHER_FEEDBACK on every call.
                return new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "", text, text, null, null);
            }
        }
    }
}
