/*
 * Turns a kind number into one instance of the screens' module. create switches on kind. Kinds 11
 * and 29 fetch each constructor argument through get. Most other kinds construct with no
 * arguments, and kinds 19, 20, 21, 25 and 27 return what another factory gives for the same
 * resolver and parameters. An instance keeps one fixed kind.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

/**
 * The screens' module's definitions (SetupActions 6, kinds 11 to 29): each builds the class that its binding
 * registers, with its dependencies looked up from the resolver it is handed (a ComponentResolver; the parameters are
 * not read). A type that another module binds as well is built by that module's definition, so both give the same.
 */
public final class ScreenDefinitions implements InstanceFactory {
    public final int kind;

    public ScreenDefinitions(int kind) {
        this.kind = kind;
    }

    /**
     * Casts resolver to ComponentResolver, so a resolver of any other type throws
     * ClassCastException here. It asks by the class's key with null for both other arguments and
     * returns the result uncast.
     */
    static Object get(Object resolver, Class<?> type) {
        return ((ComponentResolver) resolver).resolve(ClassLookup.keyOf(type), null, null);
    }

    @Override
    public Object create(Object resolver, Object parameters) {
        switch (kind) {
            case 11:
                // The casts in create trust each binding's type: a key bound to another type
                // throws ClassCastException at that argument. Arguments are fetched left to right
                // in constructor order.
                return new FontManager((CoroutineScope2) get(resolver, CoroutineScope2.class),
                        (Context) get(resolver, Context.class), (FontSettings) get(resolver, FontSettings.class),
                        (FontFileResolver) get(resolver, FontFileResolver.class),
                        (AnalyticsTracker) get(resolver, AnalyticsTracker.class));
            case 12:
                return new WallpaperScreenImpl();
            case 13:
                return new ThemeInstaller();
            case 14:
                return new TextStyleScreenImpl();
            case 15:
                return new ThemeExporter();
            case 16:
                return new ThemeImporter();
            case 17:
                return new ThemeSortScreenImpl();
            case 18:
                return new ColorPaletteProvider();
            case 19:
                // Numbers 8, 9, 16, 10 and 5 pick the other factories' own kinds.
                return new ThemeModuleDefinition(8).create(resolver, parameters);
            case 20:
                return new HelperDefinitions(9).invoke(resolver, parameters);
            case 21:
                return new ActionDispatcher6(16).dispatch(resolver, parameters);
            case 22:
                return new LayoutEditorScreenImpl();
            case 23:
                return new ThemeDetailViewImpl();
            case 24:
                return new WidgetHostScreenImpl();
            case 25:
                return new BindingFactory(10).create(resolver, parameters);
            case 26:
                return new ThemePreviewScreenImpl();
            case 27:
                return new HelperDefinitions(5).invoke(resolver, parameters);
            case 28:
                return new NotificationBadgeManager();
            case 29:
                return new FolderManager((Context) get(resolver, Context.class),
                        (FolderController) get(resolver, FolderController.class),
                        (AppScope) get(resolver, AppScope.class),
                        (Clock2) get(resolver, Clock2.class), (Database) get(resolver, Database.class));
            default:
                // Any kind outside 11 to 29 lands here, so a binding built with a wrong number
                // fails only when create is called, and the message names that kind.
                throw new IllegalStateException("The screens' module has no screen definition " + kind);
        }
    }
}
