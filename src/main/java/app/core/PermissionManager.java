/*
 * Keeps the seven dependencies the permission manager is built with, each set once in the
 * constructor as a public final field; it has no methods of its own and is handed out as a
 * PermissionDelegate.
 */
package app.core;

import android.content.SharedPreferences;

/** The permission manager's dependencies, as the DI container builds them (ServiceFactory 7). */
public final class PermissionManager implements PermissionDelegate {
    public final SharedPreferences sharedPreferences;
    public final PrefsStore prefsStore;
    public final AppConfig2 appConfig2;
    public final ItemFilter itemFilter;
    public final ErrorHandler errorHandler;
    /**
     * The checkPermission extension casts this to PermissionRequester, so the bound instance must
     * be one or the call throws.
     */
    public final PermissionRequester2 permissionRequester2;
    public final PermissionPolicy permissionPolicy;

    public PermissionManager(SharedPreferences sharedPreferences, PrefsStore prefsStore, AppConfig2 appConfig2, ItemFilter itemFilter, ErrorHandler errorHandler, PermissionRequester2 permissionRequester2, PermissionPolicy permissionPolicy) {
        this.sharedPreferences = sharedPreferences;
        this.prefsStore = prefsStore;
        this.appConfig2 = appConfig2;
        this.itemFilter = itemFilter;
        this.errorHandler = errorHandler;
        this.permissionRequester2 = permissionRequester2;
        this.permissionPolicy = permissionPolicy;
    }
}
