/*
 * Bundles eighteen collaborators into one holder whose public final fields the constructor sets
 * once and never changes. It carries no logic. A consumer reads whichever fields it needs, and the
 * objects those fields point to keep whatever mutable state they have.
 */
package app.core;

/** The launcher's dependencies, as the DI container builds them (DependencyFactory 15). */
public final class LauncherFactory {
    public final OnboardingRepository onboardingRepository;
    public final ItemBinder itemBinder;
    public final ThemeLoader themeLoader;
    public final HomeWidgetController homeWidgetController;
    public final WallpaperFragment wallpaperFragment;
    public final EventDispatcher2 eventDispatcher2;
    public final SubscriptionHub subscriptionHub;
    public final Pair2 pair2;
    public final ShortcutHolder shortcutHolder;
    /**
     * The field's name and its declared type differ: reading it yields a CardBuilder, and the
     * constructor fills it from the parameter of the same name.
     */
    public final CardBuilder dialogBuilder2;
    public final DialogFactory dialogFactory;
    public final ScreenHost screenHost;
    public final Callbacks callbacks;
    public final ThemeHolder themeHolder;
    public final PrefsHolder prefsHolder;
    public final ShortcutLoader shortcutLoader;
    public final ImageLoader imageLoader;
    public final BubbleDataSource bubbleDataSource;

    /**
     * Every argument is stored as given, with no null check. The eighteen parameter types are all
     * distinct, so a misplaced argument is rejected at compile time unless one of those types
     * extends another.
     */
    public LauncherFactory(OnboardingRepository onboardingRepository, ItemBinder itemBinder, ThemeLoader themeLoader, HomeWidgetController homeWidgetController, WallpaperFragment wallpaperFragment, EventDispatcher2 eventDispatcher2, SubscriptionHub subscriptionHub, Pair2 pair2, ShortcutHolder shortcutHolder, CardBuilder dialogBuilder2, DialogFactory dialogFactory, ScreenHost screenHost, Callbacks callbacks, ThemeHolder themeHolder, PrefsHolder prefsHolder, ShortcutLoader shortcutLoader, ImageLoader imageLoader, BubbleDataSource bubbleDataSource) {
        this.onboardingRepository = onboardingRepository;
        this.itemBinder = itemBinder;
        this.themeLoader = themeLoader;
        this.homeWidgetController = homeWidgetController;
        this.wallpaperFragment = wallpaperFragment;
        this.eventDispatcher2 = eventDispatcher2;
        this.subscriptionHub = subscriptionHub;
        this.pair2 = pair2;
        this.shortcutHolder = shortcutHolder;
        this.dialogBuilder2 = dialogBuilder2;
        this.dialogFactory = dialogFactory;
        this.screenHost = screenHost;
        this.callbacks = callbacks;
        this.themeHolder = themeHolder;
        this.prefsHolder = prefsHolder;
        this.shortcutLoader = shortcutLoader;
        this.imageLoader = imageLoader;
        // Adding a dependency takes a new field, a new constructor parameter and an assignment
        // here, and whatever constructs this class must pass the new argument in the matching
        // position.
        this.bubbleDataSource = bubbleDataSource;
    }
}
