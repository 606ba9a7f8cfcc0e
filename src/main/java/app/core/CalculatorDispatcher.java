/*
 * One two-argument callback whose fixed integer kind picks the behaviour of each call. Kinds 0, 1
 * and 3–9 are factories: they resolve dependencies from the DependencyScope passed first and
 * return a newly built component. Kinds 2 and 10–18 are view handlers: they take a definition or
 * host and a View, do their work, and return the shared unit result. Kinds 10–17 reach the
 * application's root scope through AppRuntime. Kinds 22–28 and the default turn a value into a
 * saveable form under a SaveContext. Each branch casts its arguments to the types its kind
 * expects, so a wrong pairing of kind and arguments fails with a ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.compose.runtime.saveable.Saver;

import java.util.ArrayList;
import java.util.List;

/**
 * Any kind outside 0–28 falls into the default branch, so it is handled as an iterable-holder save
 * step rather than rejected.
 */
public final class CalculatorDispatcher implements BinaryFunction {
    /**
     * Selects the switch branch in invoke; being final, it cannot change after construction, so an
     * instance always behaves the same way.
     */
    public final int kind;

    public CalculatorDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is never stored, so this builds the same dispatcher as the one-argument
     * constructor.
     */
    public CalculatorDispatcher(int kind, Object ignored) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // Shared unit value returned by every handler branch that has no result of its own.
        VoidResult done = VoidResult.INSTANCE;
        switch (kind) {
            case 0:
                {
                    DependencyScope scope = (DependencyScope) first;
                    ParameterSet params = (ParameterSet) second;
                    Context context = (Context) scope.get(ComponentFactory.classOf(Context.class),
                            null, null);
                    SharedPreferences preferences = (SharedPreferences) scope.get(ComponentFactory.classOf(SharedPreferences.class),
                            null, null);
                    // Providers 11 and 12 are wrapped in LazyValue instead of being fetched
                    // through scope.get like the other arguments; the scope must also be a
                    // ComponentResolver for this cast to succeed.
                    ComponentProvider firstProvider = new ComponentProvider((ComponentResolver) scope, 11);
                    LazyValue firstLazy = new LazyValue(firstProvider);
                    ComponentProvider secondProvider = new ComponentProvider((ComponentResolver) scope, 12);
                    LazyValue secondLazy = new LazyValue(secondProvider);
                    Parser parser = (Parser) scope.get(ComponentFactory.classOf(Parser.class),
                            null, null);
                    StyleRefresher styleRefresher = (StyleRefresher) scope.get(ComponentFactory.classOf(StyleRefresher.class),
                            null, null);
                    StyleDefaults styleDefaults = (StyleDefaults) scope.get(ComponentFactory.classOf(StyleDefaults.class),
                            null, null);
                    StagingTracker stagingTracker = (StagingTracker) scope.get(ComponentFactory.classOf(StagingTracker.class),
                            null, null);
                    DispatcherProvider dispatchers = (DispatcherProvider) scope.get(ComponentFactory.classOf(DispatcherProvider.class),
                            null, null);
                    IconPackFragment iconPackFragment = (IconPackFragment) scope.get(ComponentFactory.classOf(IconPackFragment.class),
                            null, null);
                    // Arguments are positional, so the order here must match the CalculatorBridge
                    // constructor exactly.
                    return new CalculatorBridge(context, preferences, firstLazy, secondLazy, parser, styleRefresher, styleDefaults, stagingTracker, dispatchers, iconPackFragment);
                }
            case 1:
                {
                    DependencyScope scope = (DependencyScope) first;
                    ParameterSet params = (ParameterSet) second;
                    Object calculator;
                    // The Context lookup and the NativeCalculator construction share one try, so
                    // an Exception from either is logged and replaced by a FallbackCalculator, and
                    // the factory still returns a calculator object.
                    try {
                        Context context = (Context) scope.get(ComponentFactory.classOf(Context.class),
                                null, null);
                        calculator = new NativeCalculator(context);
                    } catch (Exception ex) {
                        ErrorLogger.log(ex, "Failed to initialize calculator");
                        calculator = new FallbackCalculator();
                    }
                    return calculator;
                }
            case 2:
                {
                    // Only casts its arguments and returns the unit value, so it acts as a no-op
                    // handler; the casts still fail on wrong argument types.
                    ViewModelDefinition definition = (ViewModelDefinition) first;
                    View view = (View) second;
                    return done;
                }
            case 3:
                {
                    DependencyScope scope = (DependencyScope) first;
                    ParameterSet params = (ParameterSet) second;
                    Iterable iterable = ((ModuleConfig) scope.get(ComponentFactory.classOf(ModuleConfig.class),
                            null, null)).entries;
                    SharedPreferences preferences = (SharedPreferences) scope.get(ComponentFactory.classOf(SharedPreferences.class),
                            null, null);
                    // The capacity is only a hint from IterableUtils, with 10 as the fallback; the
                    // list still grows to hold any number of entries.
                    int capacity = IterableUtils.collectionSizeOrDefault(iterable, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    // Adds exactly one value per entry, in iteration order, so OcrManager gets as
                    // many values as there are entries, and an empty config gives an empty list.
                    for (ConfigEntry entry : (Iterable<ConfigEntry>) iterable) {
                        list.add(entry.value);
                    }
                    return new OcrManager(preferences, list);
                }
            case 4:
                {
                    DependencyScope scope = (DependencyScope) first;
                    ParameterSet params = (ParameterSet) second;
                    Iterable iterable = ((ModuleConfig) scope.get(ComponentFactory.classOf(ModuleConfig.class),
                            null, null)).entries;
                    SharedPreferences preferences = (SharedPreferences) scope.get(ComponentFactory.classOf(SharedPreferences.class),
                            null, null);
                    // No size hint here, because each entry can contribute any number of values.
                    ArrayList list = new ArrayList<>();
                    // Flatten the values of every entry into one list
                    for (ConfigEntry entry : (Iterable<ConfigEntry>) iterable) {
                        // Counts add up across entries; for example, entries holding two and three
                        // values produce a five-element list.
                        MutableCollectionUtils.addAll(list,
                                entry.value.values());
                    }
                    return new PreferenceEntryList(preferences, list);
                }
            case 5:
                {
                    DependencyScope scope = (DependencyScope) first;
                    ParameterSet params = (ParameterSet) second;
                    ConfigSource configSource = (ConfigSource) scope.get(ComponentFactory.classOf(ConfigSource.class),
                            null, null);
                    return new ConfigRepository(configSource);
                }
            case 6:
                {
                    DependencyScope scope = (DependencyScope) first;
                    ParameterSet params = (ParameterSet) second;
                    // Unlike kinds 3 and 4, the entries list is handed on directly rather than
                    // copied into a new list first.
                    List list = ((ModuleConfig) scope.get(ComponentFactory.classOf(ModuleConfig.class),
                            null, null)).entries;
                    ConfigRepository configRepository = (ConfigRepository) scope.get(ComponentFactory.classOf(ConfigRepository.class),
                            null, null);
                    return new SidebarManager(list, configRepository);
                }
            case 7:
                {
                    DependencyScope scope = (DependencyScope) first;
                    ParameterSet params = (ParameterSet) second;
                    DispatcherProvider dispatchers = (DispatcherProvider) scope.get(ComponentFactory.classOf(DispatcherProvider.class),
                            null, null);
                    return new TimerScreen(dispatchers);
                }
            case 8:
                {
                    DependencyScope scope = (DependencyScope) first;
                    ParameterSet params = (ParameterSet) second;
                    // The executor is resolved through the TimerScreen binding
                    TaskExecutor executor = (TaskExecutor) scope.get(ComponentFactory.classOf(TimerScreen.class),
                            null, null);
                    // The object bound to TimerScreen is cast to TaskExecutor, so that binding
                    // must implement both types or this cast fails.
                    return new TimerController(executor);
                }
            case 9:
                {
                    DependencyScope scope = (DependencyScope) first;
                    ParameterSet params = (ParameterSet) second;
                    // All four dependencies come from the given scope and are passed in this order
                    // to WidgetAgendaBridge.
                    SidebarManager sidebarManager = (SidebarManager) scope.get(ComponentFactory.classOf(SidebarManager.class),
                            null, null);
                    TaskExecutor executor = (TaskExecutor) scope.get(ComponentFactory.classOf(TaskExecutor.class),
                            null, null);
                    WidgetStateStore stateStore = (WidgetStateStore) scope.get(ComponentFactory.classOf(WidgetStateStore.class),
                            null, null);
                    DispatcherProvider dispatchers = (DispatcherProvider) scope.get(ComponentFactory.classOf(DispatcherProvider.class),
                            null, null);
                    return new WidgetAgendaBridge(sidebarManager, executor, stateStore, dispatchers);
                }
            case 10:
                {
                    // Handler kinds cast their arguments but never use them; the target is looked
                    // up in the root scope on every call rather than captured at construction.
                    ViewModelDefinition definition = (ViewModelDefinition) first;
                    View view = (View) second;
                    ((HomeWidgetController) ((DependencyScope) AppRuntime.context().scopeRegistry.rootScope)
                            .get(ComponentFactory.classOf(HomeWidgetController.class),
                            null, null)).loadCalendar();
                    return done;
                }
            case 11:
                {
                    ViewModelDefinition definition = (ViewModelDefinition) first;
                    View view = (View) second;
                    ((SearchScreen) ((DependencyScope) AppRuntime.context().scopeRegistry.rootScope)
                            .get(ComponentFactory.classOf(SearchScreen.class),
                            null, null)).setSearchVisible(false);
                    return done;
                }
            case 12:
                {
                    // The object bound to WeatherRepository is cast to WeatherManager before
                    // refresh is called, so the binding must be a WeatherManager.
                    ViewModelDefinition definition = (ViewModelDefinition) first;
                    View view = (View) second;
                    ((WeatherManager) (WeatherRepository) ((DependencyScope) AppRuntime.context().scopeRegistry.rootScope)
                            .get(ComponentFactory.classOf(WeatherRepository.class),
                            null, null)).refresh();
                    return done;
                }
            case 13:
                {
                    ViewModelDefinition definition = (ViewModelDefinition) first;
                    View view = (View) second;
                    // A PrivacyController is obtained from the root-scope SharedPreferenceStore on
                    // every call, then wrapped with page 4 in the action below.
                    PrivacyController privacy = PrivacyController.fromContainer((SharedPreferenceStore) ((DependencyScope) AppRuntime.context().scopeRegistry.rootScope)
                            .get(ComponentFactory.classOf(SharedPreferenceStore.class),
                            null, null));
                    // The wellbeing page goes to the dialog queue, as the privacy overview's wellbeing
                    // tile sends it (PreferenceChangeListener 0).
                    new DialogDispatcher().dispatch(new PrivacyPageAction(privacy, 4));
                    return done;
                }
            case 14:
                {
                    ViewModelDefinition definition = (ViewModelDefinition) first;
                    View view = (View) second;
                    // The home layout is read from the SearchScreen held in the root scope at the
                    // moment of the click.
                    HomeLayout holder = ((SearchScreen) ((DependencyScope) AppRuntime.context().scopeRegistry.rootScope)
                            .get(ComponentFactory.classOf(SearchScreen.class),
                            null, null)).home;
                    MediaSectionHearingAids viewModel = (holder == null ? null : holder).mediaSection;
                    // The section toggle, built with false, is started through AppRuntime.launch
                    // in the view model's own scope rather than run inline here.
                    AppRuntime.launch(viewModel.scope, null,
                            0, new SectionToggleTask(viewModel, false, null, 2), 3);
                    return done;
                }
            case 15:
                {
                    ViewModelDefinition definition = (ViewModelDefinition) first;
                    View view = (View) second;
                    ((IconPackDownloadManager) ((DependencyScope) AppRuntime.context().scopeRegistry.rootScope)
                            .get(ComponentFactory.classOf(IconPackDownloadManager.class),
                            null, null))
                            .showIconPackOptions((SearchScreen) ((DependencyScope) AppRuntime.context().scopeRegistry.rootScope)
                            .get(ComponentFactory.classOf(SearchScreen.class),
                            null, null));
                    // The SearchScreen handed to showIconPackOptions comes from the same root scope as the
                    // manager.
                    return done;
                }
            case 16:
                {
                    ViewModelDefinition definition = (ViewModelDefinition) first;
                    View view = (View) second;
                    // The purchase controller's UI state is cast to EmailVerifier, so that state
                    // must be one for this handler to run.
                    EmailVerifier verifier = (EmailVerifier) ProPurchaseActionsKt.getUiState((ProPurchaseController) ((DependencyScope) AppRuntime.context().scopeRegistry.rootScope)
                            .get(ComponentFactory.classOf(ProPurchaseController.class),
                            null, null));
                    // The "Add your e-mail address" dialog is posted on the dialog queue, not run
                    // here.
                    new DialogDispatcher().post(new AccountDialogAction(verifier, 0));
                    return done;
                }
            case 17:
                {
                    ViewModelDefinition definition = (ViewModelDefinition) first;
                    View view = (View) second;
                    // Only the settings screen's notification controller is used; its dialogHost
                    // decides where the posted lambda runs.
                    NotificationOnboardingController controller = ((SettingsScreen2) ((DependencyScope) AppRuntime.context().scopeRegistry.rootScope)
                            .get(ComponentFactory.classOf(SettingsScreen2.class),
                            null, null)).notificationController;
                    // The settings' notification access step (TaskDispatcher3 10), launched on the
                    // controller's dialogHost.
                    TaskQueue.post(controller.dialogHost, new DialogSuspendLambda(controller, null, 1));
                    return done;
                }
            case 18:
                {
                    DeviceTokenHost host = (DeviceTokenViewModel) first;
                    View view = (View) second;
                    // The pending flag is cleared before a new token is requested, so
                    // newDeviceToken starts with it false.
                    DeviceTokenManager tokenManager = host.tokenManager;
                    tokenManager.pendingAction = false;
                    tokenManager.newDeviceToken();
                    return done;
                }
            case 19:
                {
                    // Forwards the view to the binding's click handler; unlike the handler kinds
                    // above, here the view arrives as the first argument.
                    View view = (View) first;
                    ((ClickBinding) second).handler.onClick(view);
                    return done;
                }
            case 20:
                {
                    // Every call to this kind throws, with the second argument passed into the
                    // error.
                    View view = (View) first;
                    // This variant never produces a value
                    throw UnexpectedValue.error(second);
                }
            case 21:
                {
                    // Fold step that counts elements: the element is ignored and the running total
                    // grows by one, so folding three elements from 0 gives 3.
                    int intValue = (Integer) first;
                    FoldElement element = (FoldElement) second;
                    return intValue + 1;
                }
            case 22:
                {
                    // Identity save step: the value is returned unchanged as its own saved form.
                    SaveContext saveContext = (SaveContext) first;
                    return second;
                }
            case 23:
                {
                    // Saved form is a two-element list of the label, then the content saved
                    // through CONTENT_SAVER with the same context.
                    Object[] values = new Object[2];
                    SaveContext saveContext = (SaveContext) first;
                    LabeledItem item = (LabeledItem) second;
                    values[0] = item.label;
                    values[1] = Savers.save(item.content,
                            Savers.CONTENT_SAVER, saveContext);
                    return ListFactory.listOf(values);
                }
            case 24:
                {
                    SaveContext saveContext = (SaveContext) first;
                    // Only the wrapped text is kept as the saved form; the wrapper itself is
                    // dropped.
                    return ((WrappedText) second).text;
                }
            case 25:
                {
                    SaveContext saveContext = (SaveContext) first;
                    // Saved as a two-element list of x then y; for example, a pair (1.5, 2.0)
                    // saves as [1.5, 2.0].
                    Float[] values = new Float[2];
                    FloatPair pair = (FloatPair) second;
                    values[0] = pair.x;
                    values[1] = pair.y;
                    return ListFactory.listOf(values);
                }
            case 26:
                {
                    Object[] values = new Object[2];
                    SaveContext saveContext = (SaveContext) first;
                    PackedPair pair = (PackedPair) second;
                    // Each packed long is wrapped in its own PackedValue and saved with one shared
                    // saver, giving a list of the saved first value, then the saved second value.
                    long firstPacked = pair.first;
                    PackedValue firstValue = new PackedValue(firstPacked);
                    Saver saver = Savers.PACKED_VALUE_SAVER;
                    values[0] = Savers.save(firstValue, saver, saveContext);
                    long secondPacked = pair.second;
                    values[1] = Savers.save(new PackedValue(secondPacked),
                            saver, saveContext);
                    return ListFactory.listOf(values);
                }
            case 27:
                {
                    SaveContext saveContext = (SaveContext) first;
                    // The holder's items are returned directly as the saved form, not copied.
                    return ((ArrayHolder) second).items;
                }
            case 28:
                {
                    Object[] values = new Object[2];
                    SaveContext saveContext = (SaveContext) first;
                    TaggedItem item = (TaggedItem) second;
                    // Same layout as kind 23: the tag is stored as is, and the payload is saved
                    // through PAYLOAD_SAVER.
                    values[0] = item.tag;
                    values[1] = Savers.save(item.payload,
                            Savers.PAYLOAD_SAVER, saveContext);
                    return ListFactory.listOf(values);
                }
            default:
                {
                    // Also reached by any unlisted kind; it returns the holder's items directly.
                    SaveContext saveContext = (SaveContext) first;
                    return ((IterableHolder) second).items;
                }
        }
    }
}
