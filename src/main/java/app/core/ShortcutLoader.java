/*
 * Holds thirteen dependencies, one final field each, all assigned once in the constructor. The
 * class has no methods, so code that uses it reads the fields directly. A different dependency
 * means building a new instance.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The shortcut loader's dependencies, as the DI container builds them (DependencyFactory 26); the fourth is looked up lazily. */
public final class ShortcutLoader {
    public final ItemFilter itemFilter;
    public final CoroutineScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    public final LazyValue lazyValue;
    public final Context context;
    public final BatchSettings batchSettings;
    public final OnboardingRepository onboardingRepository;
    public final ClipboardStore clipboardStore;
    public final PermissionRequester2 permissionRequester2;
    public final ActivityLauncher activityLauncher;
    public final SubscriptionHub subscriptionHub;
    public final ScreenNavigator screenNavigator;
    public final SnapshotStore snapshotStore;

    /**
     * No argument is checked for null here. A null dependency is stored as given and fails only
     * where a caller uses that field. Each field takes the parameter of the same name, so the
     * container's call must pass them in exactly this order.
     */
    public ShortcutLoader(ItemFilter itemFilter, CoroutineScope coroutineScope, SharedPreferences sharedPreferences, LazyValue lazyValue, Context context, BatchSettings batchSettings, OnboardingRepository onboardingRepository, ClipboardStore clipboardStore, PermissionRequester2 permissionRequester2, ActivityLauncher activityLauncher, SubscriptionHub subscriptionHub, ScreenNavigator screenNavigator, SnapshotStore snapshotStore) {
        this.itemFilter = itemFilter;
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.lazyValue = lazyValue;
        this.context = context;
        this.batchSettings = batchSettings;
        this.onboardingRepository = onboardingRepository;
        this.clipboardStore = clipboardStore;
        this.permissionRequester2 = permissionRequester2;
        this.activityLauncher = activityLauncher;
        this.subscriptionHub = subscriptionHub;
        this.screenNavigator = screenNavigator;
        this.snapshotStore = snapshotStore;
    }
}
