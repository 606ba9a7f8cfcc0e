/*
 * Builds one settings object per kind: invoke switches on the kind fixed at construction and
 * returns a new instance on every call, with nothing cached. Constructor dependencies come from
 * the resolver through get, and the parameters argument is never read.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.text.LabelFormatter;

import kotlin.jvm.functions.Function2;

/**
 * The root module's settings definitions (ModuleRegistry, HelperDefinitions 0 to 9): each builds the class that
 * its binding registers, with its dependencies looked up from the resolver it is handed (a ComponentResolver; the
 * parameters are not read).
 */
public final class HelperDefinitions implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch that invoke takes; it is final, so one instance always builds the same
     * type.
     */
    public final int kind;

    public HelperDefinitions(int kind) {
        this.kind = kind;
    }

    /**
     * Casts resolver to ComponentResolver, so a resolver of any other type throws
     * ClassCastException; the lookup uses the class's key with both other arguments null.
     */
    private static Object get(Object resolver, Class<?> type) {
        return ((ComponentResolver) resolver).resolve(ClassLookup.keyOf(type), null, null);
    }

    @Override
    public Object invoke(Object resolver, Object parameters) {
        // Java evaluates arguments left to right, so within a case the lookups run in the order
        // the constructor parameters are listed.
        switch (kind) {
            case 0:
                return new DrawerSettings();
            case 1:
                return new HomeScreenSettings((PackageEventSource) get(resolver, PackageEventSource.class),
                        (SharedPreferences) get(resolver, SharedPreferences.class),
                        (HiddenAppsRepository) get(resolver, HiddenAppsRepository.class),
                        (WidgetRepository) get(resolver, WidgetRepository.class),
                        (FolderRepository) get(resolver, FolderRepository.class),
                        (ShortcutRepository) get(resolver, ShortcutRepository.class),
                        (SettingsChangeNotifier) get(resolver, SettingsChangeNotifier.class));
            case 2:
                return new SyncSettings();
            case 3:
                return new PrivacySettings();
            case 4:
                return new LoggingSettings();
            case 5:
                return new GestureSettings((SharedPreferences) get(resolver, SharedPreferences.class),
                        (SettingsChangeNotifier) get(resolver, SettingsChangeNotifier.class));
            case 6:
                // This yields an anonymous subclass, so its getClass is not LayoutSettings itself.
                return new LayoutSettings() {
                };
            case 7:
                // The app's font service (FontSettings' chain ends in LabelFormatter), as the theming module
                // builds it.
                return new LabelFormatter((AppScope) get(resolver, AppScope.class), (Context) get(resolver, Context.class),
                        (SharedPreferences) get(resolver, SharedPreferences.class));
            case 8:
                return new WallpaperSettings();
            // This branch covers kind 9 and also any value outside 0 to 8, such as -1 or 10; all
            // of them build DockSettings.
            default:
                return new DockSettings((SharedPreferences) get(resolver, SharedPreferences.class),
                        (HiddenAppsRepository) get(resolver, HiddenAppsRepository.class),
                        (FolderRepository) get(resolver, FolderRepository.class),
                        (ShortcutRepository) get(resolver, ShortcutRepository.class),
                        (PackageEventSource) get(resolver, PackageEventSource.class),
                        (SettingsChangeNotifier) get(resolver, SettingsChangeNotifier.class));
        }
    }
}
