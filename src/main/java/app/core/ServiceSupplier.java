/*
 * Returns one dependency for a notification listener, with the kind fixed at construction by an
 * index. Each get() call resolves again through CoroutineLauncher.forListener(listener), passing
 * the class key of the chosen type and two nulls.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;

public final class ServiceSupplier implements ValueSupplier {
    public final int index;
    public final NotificationListener listener;

    public ServiceSupplier(NotificationListener notificationListener, int i) {
        this.index = i;
        this.listener = notificationListener;
    }

    @Override
    public final Object get() {
        // Index 0 to 7 pick ListenerScope, CacheStore, SharedPreferences, Database, ItemFilter,
        // UserProfileService, FolderController and AppConfig2 in that order; index 3, for example,
        // resolves the Database.
        return switch (this.index) {
            case 0 ->
                CoroutineLauncher.forListener(listener).resolve(ClassLookup.keyFor(ListenerScope.class), null, null);
            case 1 ->
                CoroutineLauncher.forListener(listener).resolve(ClassLookup.keyFor(CacheStore.class), null, null);
            case 2 ->
                CoroutineLauncher.forListener(listener).resolve(ClassLookup.keyFor(SharedPreferences.class), null, null);
            case 3 ->
                CoroutineLauncher.forListener(listener).resolve(ClassLookup.keyFor(Database.class), null, null);
            case 4 ->
                CoroutineLauncher.forListener(listener).resolve(ClassLookup.keyFor(ItemFilter.class), null, null);
            case 5 ->
                CoroutineLauncher.forListener(listener).resolve(ClassLookup.keyFor(UserProfileService.class), null, null);
            case 6 ->
                CoroutineLauncher.forListener(listener).resolve(ClassLookup.keyFor(FolderController.class), null, null);
            case 7 ->
                CoroutineLauncher.forListener(listener).resolve(ClassLookup.keyFor(AppConfig2.class), null, null);
            // Index 8, and any index outside 0 to 7 including negatives, resolves
            // PermissionRequester2.
            default ->
                CoroutineLauncher.forListener(listener).resolve(ClassLookup.keyFor(PermissionRequester2.class), null, null);
        };
    }
}
