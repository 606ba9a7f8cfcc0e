/*
 * Keeps twenty-one references that one constructor call hands in, each stored unchanged in the
 * field of the same name; the class itself reads, checks or combines none of them, so a null
 * argument stays null in its field.
 */
package app.core;

/** The settings screens' dependencies, as the DI container builds them (DependencyFactory 6). */
public final class SettingsBundle {
    /**
     * Every field is final and set only in the constructor, so a built bundle never points at a
     * different dependency later.
     */
    public final PrefsSource prefsSource;
    public final LauncherPrefs launcherPrefs;
    public final ThemeStore themeStore;
    public final Callbacks callbacks;
    public final NotificationOnboardingController notificationOnboardingController;
    public final SearchScreen searchScreen;
    public final Presenter2 presenter2;
    public final ItemAdapter itemAdapter;
    public final ItemFilter itemFilter;
    public final ItemSorter itemSorter;
    public final AnimationSource animationSource;
    public final TaskHandler taskHandler;
    public final ChannelHolder channelHolder;
    public final Marker9 marker9;
    public final WidgetCreator widgetCreator;
    public final ShareTarget shareTarget;
    public final ResourceProvider resourceProvider;
    public final CoroutineScope coroutineScope;
    public final UsageEventListener usageEventListener;
    public final SearchHistory searchHistory;
    public final DisclosureState disclosureState;

    /**
     * The arguments are positional and follow the field order; adding a dependency means a field,
     * a parameter, an assignment below and a change to every caller.
     */
    public SettingsBundle(PrefsSource prefsSource, LauncherPrefs launcherPrefs, ThemeStore themeStore, Callbacks callbacks, NotificationOnboardingController notificationOnboardingController, SearchScreen searchScreen, Presenter2 presenter2, ItemAdapter itemAdapter, ItemFilter itemFilter, ItemSorter itemSorter, AnimationSource animationSource, TaskHandler taskHandler, ChannelHolder channelHolder, Marker9 marker9, WidgetCreator widgetCreator, ShareTarget shareTarget, ResourceProvider resourceProvider, CoroutineScope coroutineScope, UsageEventListener usageEventListener, SearchHistory searchHistory, DisclosureState disclosureState) {
        // Each assignment stores the reference, not a copy, so state changed through a field is
        // seen by every other holder of that same object.
        this.prefsSource = prefsSource;
        this.launcherPrefs = launcherPrefs;
        this.themeStore = themeStore;
        this.callbacks = callbacks;
        this.notificationOnboardingController = notificationOnboardingController;
        this.searchScreen = searchScreen;
        this.presenter2 = presenter2;
        this.itemAdapter = itemAdapter;
        this.itemFilter = itemFilter;
        this.itemSorter = itemSorter;
        this.animationSource = animationSource;
        this.taskHandler = taskHandler;
        this.channelHolder = channelHolder;
        this.marker9 = marker9;
        this.widgetCreator = widgetCreator;
        this.shareTarget = shareTarget;
        this.resourceProvider = resourceProvider;
        this.coroutineScope = coroutineScope;
        this.usageEventListener = usageEventListener;
        this.searchHistory = searchHistory;
        this.disclosureState = disclosureState;
    }
}
