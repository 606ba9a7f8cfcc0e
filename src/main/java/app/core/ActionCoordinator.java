package app.core;

/** The action coordinator's dependencies, as the DI container builds them (DefinitionFactory 24); the last but one is looked up lazily. */
public final class ActionCoordinator {
    public final ItemFilter itemFilter;
    public final ActionDispatcher7 actionDispatcher7;
    public final ItemStore itemStore;
    public final ScreenNavigator screenNavigator;
    public final ActivityLauncher activityLauncher;
    public final LazyValue lazyValue;
    public final ActionSource actionSource;

    public ActionCoordinator(ItemFilter itemFilter, ActionDispatcher7 actionDispatcher7, ItemStore itemStore, ScreenNavigator screenNavigator, ActivityLauncher activityLauncher, LazyValue lazyValue, ActionSource actionSource) {
        this.itemFilter = itemFilter;
        this.actionDispatcher7 = actionDispatcher7;
        this.itemStore = itemStore;
        this.screenNavigator = screenNavigator;
        this.activityLauncher = activityLauncher;
        this.lazyValue = lazyValue;
        this.actionSource = actionSource;
    }
}
