/*
 * Runs one of many small actions, picked by the int id fixed at construction. The three-argument
 * constructor also stores a presenter and an app, which create() needs for its tile-click options
 * 0, 1 and 4. invoke() switches on the same id over cases 0 to 28 plus a default: a table wipe, a
 * JSON descriptor setup, JSON member text, flag and writer-state updates, a locale tag, two
 * dialogs and one large dependency module. Case 10 builds further ActionHandler2 instances with
 * ids 11 to 27 and hands them to the module as callbacks, so invoke() runs again with those ids to
 * widen a binding's scope. Any Throwable raised inside invoke() leaves it unwrapped, checked
 * exceptions included.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.Locale;
import java.util.Map;

/**
 * Groups several small actions into one class; the id chosen at construction selects which one runs.
 */
public final class ActionHandler2 implements ActionFunction, SuspendFunction {
    /**
     * Selects the branch in both create() and invoke(). The two methods read the id against
     * different tables, so the same instance does unrelated work depending on which method is
     * called: id 0 is the music-category tile in create() but the table wipe in invoke().
     */
    public final int id;

    /**
     * Builds a handler that only carries an id, with presenter and app left null. Such handlers
     * suit invoke(). In create(), ids 0 and 1 dereference the presenter, so those ids need the
     * three-argument constructor.
     */
    public ActionHandler2(int i) {
        this.id = i;
        this.presenter = null;
        this.app = null;
    }

    /**
     * A tile of the app options sheet's add-to-category page (AppOptionsTask 0): option 0 the music category, 1
     * hiding the app, 2 the usage breaker, 3 the private space, 4 a new folder, for app.
     */
    public final Object presenter;
    /**
     * The app the tile acts on. create() casts it to AppEntry for options 0 and 4 and passes it
     * uncast into the dialog continuation for option 1.
     */
    public final Object app;

    /**
     * The option becomes the id, so the create() branches and the invoke() cases are chosen from
     * this one number.
     */
    public ActionHandler2(Object presenter, Object app, int option) {
        this.id = option;
        this.presenter = presenter;
        this.app = app;
    }

    /**
     * A click on an app options tile (the page, the tile's view). Option 0 puts the app among the music apps as the
     * options sheet's ADD_TO_CATEGORY switch does (ActionHandler.onTileClicked: the model's categories; a Pro feature, so an
     * unsupported device only opens the purchase screen); option 1 asks whether to hide the app and hides it, as the
     * options sheet's hide tile does (DialogContinuation 25 on the container's screen host); option 4 makes a folder
     * that holds the app (the container's FolderRepository); for the others no file shows what the presenter does with
     * the option picked.
     */
    @Override
    public Object create(Object page, Object view) {
        // The page is finished before the dialog is submitted, so the dialog is queued after the
        // page is already closing. The continuation carries both the app and the presenter's
        // filterState.
        if (id == 1) {
            // The page closes first: the dialog goes up in its place.
            ((LauncherScreen) page).finish();
            // BatchSettings is resolved from the global Koin container at click time, not held by
            // this handler, so Koin must be started before any tile is clicked.
            BatchSettings.submit(org.koin.java.KoinJavaComponent.<BatchSettings>get(BatchSettings.class),
                    new DialogContinuation(25, app, ((AppOptionsPresenter) presenter).filterState));
        }
        // Whichever branch of the support check runs, the page finishes afterwards. An unsupported
        // device gets the purchase screen and no category change.
        if (id == 0) {
            // The component is looked up under the LauncherSettingsHolder class but used as a
            // DeviceInfoProvider. The resolved object must implement DeviceInfoProvider, or the
            // generic cast here throws ClassCastException.
            if (!org.koin.java.KoinJavaComponent.<DeviceInfoProvider>get(LauncherSettingsHolder.class).getInfo().supported) {
                org.koin.java.KoinJavaComponent.<ProPurchaseController>get(ProPurchaseController.class).openPurchaseScreen(null, 1);
            } else {
                ((ItemFilterImpl) ((AppOptionsPresenter) presenter).filterState).categories.add((AppEntry) app);
            }
            ((LauncherScreen) page).finish();
        }
        // The folder is created before the page finishes, so the repository call runs while the
        // page is still open.
        if (id == 4) {
            org.koin.java.KoinJavaComponent.<FolderRepository>get(FolderRepository.class).create((AppEntry) app);
            // As the options sheet's tiles do (ActionHandler.onTileClicked), the page closes once its choice is made.
            ((LauncherScreen) page).finish();
        }
        // Ids that match none of the three branches, 2 and 3 among them, fall through without any
        // effect, and Unit is still returned.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.id) {
                case 0: {
                    // Case 0: obj must be the database access object. The statement removes every
                    // row of table Oc and leaves the table itself in place.
                    DatabaseAccess databaseAccess = (DatabaseAccess) obj;
                    DatabaseStatement statement = databaseAccess.query("DELETE FROM Oc");
                    // The return value is computed before the finally block runs, so the statement
                    // is closed both after a successful execute and when execute throws.
                    try {
                        statement.execute();
                        return Unit.instance;
                    } finally {
                        statement.close();
                    }
                }
                case 1: {
                    // Case 1 describes JsonElement's subtypes to a descriptor builder. Elements
                    // get their indices in the order they are added, so moving a line renumbers
                    // the later elements.
                    SerialDescriptorBuilder registry = (SerialDescriptorBuilder) obj;
                    // The primitive element uses an ElementFactory. The other four each use a
                    // DefinitionFactory2 with ids 0 to 3, and every one is wrapped in a
                    // SerializerFactory before it is registered.
                    ElementFactory primitiveFactory = new ElementFactory(29);
                    registry.element("JsonPrimitive", new SerializerFactory(primitiveFactory));
                    DefinitionFactory2 nullFactory = new DefinitionFactory2(0);
                    registry.element("JsonNull", new SerializerFactory(nullFactory));
                    DefinitionFactory2 literalFactory = new DefinitionFactory2(1);
                    registry.element("JsonLiteral", new SerializerFactory(literalFactory));
                    DefinitionFactory2 objectFactory = new DefinitionFactory2(2);
                    registry.element("JsonObject", new SerializerFactory(objectFactory));
                    DefinitionFactory2 arrayFactory = new DefinitionFactory2(3);
                    registry.element("JsonArray", new SerializerFactory(arrayFactory));
                    return Unit.instance;
                }
                case 2: {
                    // Case 2: obj is one map entry of a JSON object, with a String key and a
                    // JsonElementValue value. The raw Map.Entry cast means a non-String key fails
                    // only at the String cast.
                    Map.Entry entry = (Map.Entry) obj;
                    String str = (String) entry.getKey();
                    JsonElementValue value = (JsonElementValue) entry.getValue();
                    // Builds one member as key, colon, value. The key goes through
                    // kotlinx json's printQuoted, and the value through append(Object), which uses
                    // String.valueOf, so a null value appends "null".
                    StringBuilder sb = new StringBuilder();
                    kotlinx.serialization.json.internal.StringOpsKt.printQuoted(sb, str);
                    sb.append(':');
                    sb.append(value);
                    // Example: key a with a value whose toString gives 1 produces "a":1. A key
                    // containing a quote is written escaped inside the quotes, so the member text
                    // stays valid.
                    return sb.toString();
                }
                case 3: {
                    // Case 3 sets all three flags to true regardless of their previous values, so
                    // calling it twice leaves the same state.
                    ModelFlags flags = (ModelFlags) obj;
                    flags.enabled = true;
                    flags.active = true;
                    flags.ready = true;
                    return Unit.instance;
                }
                case 4:
                    ((LifecycleListener) obj).onEvent();
                    return Unit.instance;
                case 5: {
                    // Case 5 is the value writer that case 7 installs. It sets the indent to '.'
                    // and dispatches a LoadResult. The state object must also implement
                    // EventCallback, because it is cast to that type for the dispatch.
                    JsonWriterState state = (JsonWriterState) obj;
                    WriterStates.setIndent(state, '.');
                    ((EventCallback) state).dispatch(new LoadResult(new TypeAdapterDefault()));
                    return Unit.instance;
                }
                case 6: {
                    // Case 6 still casts obj, so passing anything other than a JsonWriterState
                    // throws here even though the state is not changed.
                    JsonWriterState state = (JsonWriterState) obj;
                    FormatOption option = FormatDefaults.DEFAULT;
                    return Unit.instance;
                }
                case 7: {
                    // Case 7 sets ':' as the indent, marks the value as started, then installs a
                    // handler with id 5. When the writer later calls that value writer, case 5
                    // runs on the same state and changes the indent to '.'.
                    JsonWriterState state = (JsonWriterState) obj;
                    WriterStates.setIndent(state, ':');
                    JsonWriterState.markValueStarted(state);
                    WriterStates.setValueWriter(state, new ActionHandler2(5));
                    return Unit.instance;
                }
                case 8:
                    // Case 8 gives the IETF language tag of the locale, so Locale.US yields
                    // "en-US" and a locale with an empty language yields "und".
                    return ((Locale) obj).toLanguageTag();
                case 9: {
                    // Case 9 fills in the root-access-denied dialog. The input class name is set
                    // first, then the title and message built from the dialog's own context.
                    DialogBuilder dialog = (DialogBuilder) obj;
                    DialogBuilder.setInputClassName(dialog, "root_permission_denied");
                    Context context = dialog.context;
                    DialogBuilder.setMessage(dialog, DialogTexts.titleAndMessage(context, R.string.root_access_denied, dialog, R.string.root_access_denied_lock_screen_text), 6);
                    // The help button uses a click action that does not dismiss the dialog.
                    // setDefaultCancel then adds the dialog's usual cancel behaviour.
                    DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_help), null, false, false, new ClickActionNoDismissLambda(3, 3, null), 62);
                    DialogBuilder.setDefaultCancel(dialog);
                    return Unit.instance;
                }
                case 10: {
                    // Case 10 fills the app's dependency module. Bindings built from
                    // DefinitionFactory are registered directly with ProviderRegistration(binding,
                    // 0). Bindings built from TypeKey2 or ScopeKey go through
                    // Strings.createBinding and then AnimatorAwait.await, which receives an
                    // optional ActionHandler2 callback. BindingCallback.bind adds more lookup
                    // classes to a registration that already exists, so each bind follows its
                    // register call.
                    ComponentRegistry componentRegistry = (ComponentRegistry) obj;
                    DefinitionFactory definition = new DefinitionFactory(14);
                    ProviderBinding binding = new ProviderBinding(ClassLookup.lookup(Database.class), null, definition, 1);
                    // The Database class is resolved through the same ClassLookup as every other
                    // key, so later lookups must use that same class to find this binding.
                    componentRegistry.register(new ProviderRegistration(binding, 0));
                    DefinitionFactory definition2 = new DefinitionFactory(13);
                    ProviderBinding binding2 = new ProviderBinding(ClassLookup.lookup(AppConfig2.class), null, definition2, 1);
                    ProviderRegistration configRegistration = new ProviderRegistration(binding2, 0);
                    componentRegistry.register(configRegistration);
                    // The remote configuration under the other names that the start and the definitions resolve it by.
                    new BindingCallback(componentRegistry, configRegistration).bind(ClassLookup.lookup(AppConfig.class))
                            .bind(ClassLookup.lookup(RemoteConfig.class));
                    DefinitionFactory definition3 = new DefinitionFactory(15);
                    ProviderBinding binding3 = new ProviderBinding(ClassLookup.lookup(DatabaseSnapshot.class), null, definition3, 1);
                    componentRegistry.register(new ProviderRegistration(binding3, 0));
                    DefinitionFactory definition4 = new DefinitionFactory(16);
                    ProviderBinding binding4 = new ProviderBinding(ClassLookup.lookup(JsonCodec.class), null, definition4, 1);
                    componentRegistry.register(new ProviderRegistration(binding4, 0));
                    // The CoroutineScope2 binding is the only one built from a job-backed
                    // dispatcher and registered as a factory, with kind 2 instead of 1.
                    // The app scope's root job: one failing launch leaves the others' scopes alive (a supervisor).
                    CoroutineJob job = new LaunchedJob(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, true, true);
                    ActionDispatcher8 dispatcher = new ActionDispatcher8(26, job);
                    ProviderBinding binding5 = new ProviderBinding(ClassLookup.lookup(CoroutineScope2.class), null, dispatcher, 2);
                    ProviderRegistration scopeRegistration = new ProviderRegistration(binding5, 0);
                    // The scope is registered before its aliases are bound, because
                    // BindingCallback works on the registration object that was just added.
                    componentRegistry.register(scopeRegistration);
                    // The coroutine scope under the other names that the definitions resolve it by (one type).
                    new BindingCallback(componentRegistry, scopeRegistration).bind(ClassLookup.lookup(kotlinx.coroutines.CoroutineScope.class))
                            .bind(ClassLookup.lookup(AppScope.class)).bind(ClassLookup.lookup(CoroutineScope.class))
                            .bind(ClassLookup.lookup(AppCoroutineScope.class));
                    DefinitionFactory definition5 = new DefinitionFactory(17);
                    ProviderBinding binding6 = new ProviderBinding(ClassLookup.lookup(SharedPreferences.class), null, definition5, 1);
                    componentRegistry.register(new ProviderRegistration(binding6, 0));
                    DefinitionFactory definition6 = new DefinitionFactory(18);
                    ProviderBinding binding7 = new ProviderBinding(ClassLookup.lookup(PackageManager.class), null, definition6, 1);
                    componentRegistry.register(new ProviderRegistration(binding7, 0));
                    TypeKey2 typeKey = new TypeKey2(5);
                    ProviderBinding binding8 = new ProviderBinding(ClassLookup.lookup(CountryRegionResolver.class), null, typeKey, 1);
                    // createBinding returns the registration for the TypeKey2 binding. await with
                    // a null handler leaves the binding's scope as createBinding made it.
                    ProviderRegistration registration = Strings.createBinding(binding8, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration), null);
                    TypeKey2 typeKey2 = new TypeKey2(6);
                    ProviderBinding binding9 = new ProviderBinding(ClassLookup.lookup(GdprConsentManager.class), null, typeKey2, 1);
                    ProviderRegistration registration2 = Strings.createBinding(binding9, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration2), null);
                    TypeKey2 typeKey3 = new TypeKey2(7);
                    ProviderBinding binding10 = new ProviderBinding(ClassLookup.lookup(FirebaseAnalyticsWrapper.class), null, typeKey3, 1);
                    ProviderRegistration registration3 = Strings.createBinding(binding10, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration3), null);
                    TypeKey2 typeKey4 = new TypeKey2(8);
                    ProviderBinding binding11 = new ProviderBinding(ClassLookup.lookup(AnalyticsConsentStore.class), null, typeKey4, 1);
                    ProviderRegistration registration4 = Strings.createBinding(binding11, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration4), null);
                    // Every ScopeKey binding below is paired with a handler whose id is the key's
                    // number minus 4: ScopeKey 23 with 19, and so on through ScopeKey 29 with 25,
                    // and ScopeKey 15 to 22 with 11 to 18. Each handler id lands on the invoke()
                    // case that adds one extra lookup class, so AnalyticsSessionStore here also
                    // becomes reachable as UpdateLock through case 19.
                    ActionHandler2 handler = new ActionHandler2(19);
                    ScopeKey scopeKey = new ScopeKey(23);
                    ProviderBinding binding12 = new ProviderBinding(ClassLookup.lookup(AnalyticsSessionStore.class), null, scopeKey, 1);
                    ProviderRegistration registration5 = Strings.createBinding(binding12, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration5), handler);
                    ActionHandler2 handler2 = new ActionHandler2(20);
                    ScopeKey scopeKey2 = new ScopeKey(24);
                    ProviderBinding binding13 = new ProviderBinding(ClassLookup.lookup(AnalyticsConsentManager.class), null, scopeKey2, 1);
                    ProviderRegistration registration6 = Strings.createBinding(binding13, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration6), handler2);
                    ActionHandler2 handler3 = new ActionHandler2(21);
                    ScopeKey scopeKey3 = new ScopeKey(25);
                    ProviderBinding binding14 = new ProviderBinding(ClassLookup.lookup(AnalyticsConsentTracker.class), null, scopeKey3, 1);
                    ProviderRegistration registration7 = Strings.createBinding(binding14, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration7), handler3);
                    TypeKey2 typeKey5 = new TypeKey2(9);
                    ProviderBinding binding15 = new ProviderBinding(ClassLookup.lookup(AnalyticsEvent.class), null, typeKey5, 1);
                    ProviderRegistration registration8 = Strings.createBinding(binding15, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration8), null);
                    TypeKey2 typeKey6 = new TypeKey2(10);
                    ProviderBinding binding16 = new ProviderBinding(ClassLookup.lookup(DebugEventOverlay.class), null, typeKey6, 1);
                    ProviderRegistration registration9 = Strings.createBinding(binding16, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration9), null);
                    TypeKey2 typeKey7 = new TypeKey2(11);
                    ProviderBinding binding17 = new ProviderBinding(ClassLookup.lookup(ScheduledTask.class), null, typeKey7, 1);
                    // ScheduledTask is the only TypeKey2 binding here that is not passed to await.
                    // Its registration is wrapped with a null handler and then passed to
                    // BindingModuleInstaller.install together with the UploadTask class.
                    BindingModuleInstaller.install(Strings.wrapBinding(componentRegistry, Strings.createBinding(binding17, componentRegistry), null), ClassLookup.lookup(UploadTask.class));
                    TypeKey2 typeKey8 = new TypeKey2(12);
                    ProviderBinding binding18 = new ProviderBinding(ClassLookup.lookup(FeatureFlags.class), null, typeKey8, 1);
                    ProviderRegistration registration10 = Strings.createBinding(binding18, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration10), null);
                    // Handler 22 runs case 22, which adds IconTheme2 to the DataLoader binding's
                    // scope and is the only case that also sets the binding's singleton flag.
                    ActionHandler2 handler4 = new ActionHandler2(22);
                    ScopeKey scopeKey4 = new ScopeKey(26);
                    ProviderBinding binding19 = new ProviderBinding(ClassLookup.lookup(DataLoader.class), null, scopeKey4, 1);
                    ProviderRegistration registration11 = Strings.createBinding(binding19, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration11), handler4);
                    TypeKey2 typeKey9 = new TypeKey2(13);
                    ProviderBinding binding20 = new ProviderBinding(ClassLookup.lookup(LauncherPrefs.class), null, typeKey9, 1);
                    ProviderRegistration registration12 = Strings.createBinding(binding20, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration12), null);
                    ActionHandler2 handler5 = new ActionHandler2(23);
                    ScopeKey scopeKey5 = new ScopeKey(27);
                    ProviderBinding binding21 = new ProviderBinding(ClassLookup.lookup(UsageTracker.class), null, scopeKey5, 1);
                    ProviderRegistration registration13 = Strings.createBinding(binding21, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration13), handler5);
                    ActionHandler2 handler6 = new ActionHandler2(24);
                    ScopeKey scopeKey6 = new ScopeKey(28);
                    ProviderBinding binding22 = new ProviderBinding(ClassLookup.lookup(BackendClient.class), null, scopeKey6, 1);
                    ProviderRegistration registration14 = Strings.createBinding(binding22, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration14), handler6);
                    TypeKey2 typeKey10 = new TypeKey2(2);
                    ProviderBinding binding23 = new ProviderBinding(ClassLookup.lookup(AssetDownloader.class), null, typeKey10, 1);
                    ProviderRegistration registration15 = Strings.createBinding(binding23, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration15), null);
                    ActionHandler2 handler7 = new ActionHandler2(25);
                    ScopeKey scopeKey7 = new ScopeKey(29);
                    ProviderBinding binding24 = new ProviderBinding(ClassLookup.lookup(ActivityResultDispatcher.class), null, scopeKey7, 1);
                    ProviderRegistration registration16 = Strings.createBinding(binding24, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration16), handler7);
                    // TypeKey2 bindings can take handlers too: PermissionRequester gets handler
                    // 26, which adds PermissionRequester2 as a second lookup class through case
                    // 26.
                    ActionHandler2 handler8 = new ActionHandler2(26);
                    TypeKey2 typeKey11 = new TypeKey2(0);
                    ProviderBinding binding25 = new ProviderBinding(ClassLookup.lookup(PermissionRequester.class), null, typeKey11, 1);
                    ProviderRegistration registration17 = Strings.createBinding(binding25, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration17), handler8);
                    DefinitionFactory definition7 = new DefinitionFactory(19);
                    ProviderBinding binding26 = new ProviderBinding(ClassLookup.lookup(PermissionStore.class), null, definition7, 1);
                    componentRegistry.register(new ProviderRegistration(binding26, 0));
                    DefinitionFactory definition8 = new DefinitionFactory(20);
                    ProviderBinding binding27 = new ProviderBinding(ClassLookup.lookup(SubscriptionHub.class), null, definition8, 1);
                    ProviderRegistration hubRegistration = new ProviderRegistration(binding27, 0);
                    componentRegistry.register(hubRegistration);
                    // The event bus under the name that the weather manager's definition resolves it by (rule 1).
                    new BindingCallback(componentRegistry, hubRegistration).bind(ClassLookup.lookup(EventBus.class));
                    TypeKey2 typeKey12 = new TypeKey2(3);
                    ProviderBinding binding28 = new ProviderBinding(ClassLookup.lookup(SessionController.class), null, typeKey12, 1);
                    ProviderRegistration registration18 = Strings.createBinding(binding28, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration18), null);
                    // Handler 27 runs case 27, which gives ScreenTracker both the BatchSettings
                    // and the ActionDispatcher7 lookup classes. create() resolves BatchSettings by
                    // that first class for option 1.
                    ActionHandler2 handler9 = new ActionHandler2(27);
                    TypeKey2 typeKey13 = new TypeKey2(1);
                    ProviderBinding binding29 = new ProviderBinding(ClassLookup.lookup(ScreenTracker.class), null, typeKey13, 1);
                    ProviderRegistration registration19 = Strings.createBinding(binding29, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration19), handler9);
                    // The ScopeKey bindings from 15 to 22 come after the others, still using
                    // handlers 11 to 18 under the same minus-4 pairing.
                    ActionHandler2 handler10 = new ActionHandler2(11);
                    ScopeKey scopeKey8 = new ScopeKey(15);
                    ProviderBinding binding30 = new ProviderBinding(ClassLookup.lookup(NotificationHelper.class), null, scopeKey8, 1);
                    ProviderRegistration registration20 = Strings.createBinding(binding30, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration20), handler10);
                    DefinitionFactory definition9 = new DefinitionFactory(12);
                    ProviderBinding binding31 = new ProviderBinding(ClassLookup.lookup(TimeFormatter.class), null, definition9, 1);
                    ProviderRegistration userCacheRegistration = new ProviderRegistration(binding31, 0);
                    componentRegistry.register(userCacheRegistration);
                    // The user cache (DefinitionFactory 12) under the other names that its definitions resolve it by.
                    new BindingCallback(componentRegistry, userCacheRegistration).bind(ClassLookup.lookup(UserProfileService.class))
                            .bind(ClassLookup.lookup(FontQuery.class));
                    ActionHandler2 handler11 = new ActionHandler2(12);
                    ScopeKey scopeKey9 = new ScopeKey(16);
                    ProviderBinding binding32 = new ProviderBinding(ClassLookup.lookup(TimeSource.class), null, scopeKey9, 1);
                    ProviderRegistration registration21 = Strings.createBinding(binding32, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration21), handler11);
                    ActionHandler2 handler12 = new ActionHandler2(13);
                    ScopeKey scopeKey10 = new ScopeKey(17);
                    ProviderBinding binding33 = new ProviderBinding(ClassLookup.lookup(TimeZoneMonitor.class), null, scopeKey10, 1);
                    ProviderRegistration registration22 = Strings.createBinding(binding33, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration22), handler12);
                    ActionHandler2 handler13 = new ActionHandler2(14);
                    ScopeKey scopeKey11 = new ScopeKey(18);
                    ProviderBinding binding34 = new ProviderBinding(ClassLookup.lookup(TimeTextFormatter.class), null, scopeKey11, 1);
                    ProviderRegistration registration23 = Strings.createBinding(binding34, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration23), handler13);
                    ActionHandler2 handler14 = new ActionHandler2(15);
                    ScopeKey scopeKey12 = new ScopeKey(19);
                    ProviderBinding binding35 = new ProviderBinding(ClassLookup.lookup(BatteryMonitor.class), null, scopeKey12, 1);
                    ProviderRegistration registration24 = Strings.createBinding(binding35, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration24), handler14);
                    ActionHandler2 handler15 = new ActionHandler2(16);
                    ScopeKey scopeKey13 = new ScopeKey(20);
                    ProviderBinding binding36 = new ProviderBinding(ClassLookup.lookup(HapticFeedbackHelper.class), null, scopeKey13, 1);
                    ProviderRegistration registration25 = Strings.createBinding(binding36, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration25), handler15);
                    ActionHandler2 handler16 = new ActionHandler2(17);
                    ScopeKey scopeKey14 = new ScopeKey(21);
                    ProviderBinding binding37 = new ProviderBinding(ClassLookup.lookup(SettingsSync.class), null, scopeKey14, 1);
                    ProviderRegistration registration26 = Strings.createBinding(binding37, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration26), handler16);
                    TypeKey2 typeKey14 = new TypeKey2(4);
                    ProviderBinding binding38 = new ProviderBinding(ClassLookup.lookup(SettingsRepository.class), null, typeKey14, 1);
                    ProviderRegistration registration27 = Strings.createBinding(binding38, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration27), null);
                    ActionHandler2 handler17 = new ActionHandler2(18);
                    ScopeKey scopeKey15 = new ScopeKey(22);
                    ProviderBinding binding39 = new ProviderBinding(ClassLookup.lookup(WorkScheduler.class), null, scopeKey15, 1);
                    ProviderRegistration registration28 = Strings.createBinding(binding39, componentRegistry);
                    AnimatorAwait.await(new BindingCallback(componentRegistry, registration28), handler17);
                    // The module returns Unit only after all registrations. An exception partway
                    // through leaves the earlier registrations in the registry and skips the rest.
                    return Unit.instance;
                }
                case 11: {
                    // Cases 11 to 27 run as the binding callbacks passed to await in case 10. Each
                    // replaces binding.scope with a collection that also holds one more class, and
                    // the result is assigned back because plus returns a new collection rather
                    // than changing the old one.
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(AnalyticsTracker.class));
                    return Unit.instance;
                }
                case 12: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(AdsConsent.class));
                    return Unit.instance;
                }
                case 13: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(FolderController.class));
                    return Unit.instance;
                }
                case 14: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(LocalDateTimeFormatter.class));
                    return Unit.instance;
                }
                case 15: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(ActionDispatcher4.class));
                    return Unit.instance;
                }
                case 16: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(AnimationSource.class));
                    return Unit.instance;
                }
                case 17: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(ConsentStore.class));
                    return Unit.instance;
                }
                case 18: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(TransitionSpecs.class));
                    return Unit.instance;
                }
                case 19: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(UpdateLock.class));
                    return Unit.instance;
                }
                case 20: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(SuspendHandle.class));
                    return Unit.instance;
                }
                case 21: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(LaunchSource.class));
                    return Unit.instance;
                }
                case 22: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(IconTheme2.class));
                    // Only this case changes anything besides scope. The DataLoader binding, which
                    // receives handler 22, is the one affected.
                    binding.singleton = true;
                    return Unit.instance;
                }
                case 23: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(Clock2.class));
                    return Unit.instance;
                }
                case 24: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(BackendService.class));
                    return Unit.instance;
                }
                case 25: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    // Case 25 adds two lookup classes in turn. Each plus starts from the scope
                    // left by the previous line, so both classes end up in the final collection.
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(ActivityLauncher.class));
                    // The activities' result state under the name ActivityBase resolves it by (it casts it back).
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(ActionResultCollector.class));
                    return Unit.instance;
                }
                case 26: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(PermissionRequester2.class));
                    return Unit.instance;
                }
                case 27: {
                    ProviderBinding binding = (ProviderBinding) obj;
                    // Case 27 likewise adds two classes, one after the other, so the binding
                    // answers to both BatchSettings and ActionDispatcher7.
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(BatchSettings.class));
                    // The screen host under its other name (BatchSettings extends ActionDispatcher7).
                    binding.scope = CollectionsHelper.plus(binding.scope, ClassLookup.lookup(ActionDispatcher7.class));
                    return Unit.instance;
                }
                case 28:
                    ((OwnerTask) obj).stop();
                    return Unit.instance;
                default: {
                    // Every id without its own case, including 29 and above and any negative id,
                    // builds the dialog that asks whether to treat Google accounts as one.
                    DialogBuilder dialog = (DialogBuilder) obj;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.support_dialog_treat_google_accounts_as_one_question));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    // The builder is new and empty, so length is 0 and the bold span will start at
                    // the beginning of the text.
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.append(context.getText(R.string.support_dialog_treat_google_accounts_as_one_warning)).append('\n');
                    // Text appended at the span's end
                    // stays outside it, so the description that follows is not bold.
                    spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(context.getText(R.string.support_dialog_treat_google_accounts_as_one_warning_description)).append('\n');
                    // SpannedString copies the builder's text and spans into an immutable value,
                    // so later changes to the builder would not reach the dialog.
                    DialogBuilder.setMessage(dialog, new SpannedString(spannableStringBuilder), 6);
                    // The positive button passes null for its click action, unlike the help button
                    // in case 9. The trailing numbers differ from call to call and are not
                    // explained by this code.
                    DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_yes), null, false, false, null, 126);
                    DialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_no), false, null, 14);
                    return Unit.instance;
                }
            }
        } catch (Throwable thrown) {
            // rethrow() never returns normally. Its RuntimeException return type only lets this
            // line be written as a throw, which satisfies the compiler's check that the method
            // cannot fall through.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased to Throwable, so the original exception object is
        // thrown unchanged whatever its type, checked exceptions included, without being declared
        // by invoke().
        throw (T) thrown;
    }
}
