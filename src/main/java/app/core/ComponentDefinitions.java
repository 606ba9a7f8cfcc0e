package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.niagarald.ProStatusProvider;
import dralalio.launcher.theming.wallpaper.management.WallpaperLoader;

import kotlinx.coroutines.CoroutineScope;

/**
 * The component definitions of the screens' module (SetupActions 6, kinds 0 to 14) and of the usage breaker's
 * (SetupActions 13, kinds 15 to 29): each builds the class that its binding registers, with its dependencies looked
 * up from the resolver it is handed (a ComponentResolver; the parameters are not read). A type that another module
 * binds as well is built by that module's definition, so both give the same. The label formatter is the font service
 * (the theming module binds it too). The icon pack manager and the anycons icon repository have no class to build,
 * and asking for them fails.
 */
public final class ComponentDefinitions implements InstanceFactory {
    public final int kind;

    public ComponentDefinitions(int kind) {
        this.kind = kind;
    }

    private static Object get(Object resolver, Class<?> type) {
        return ScreenDefinitions.get(resolver, type);
    }

    @Override
    public Object create(Object resolver, Object parameters) {
        switch (kind) {
            case 0:
                return new WidgetManager();
            case 1:
                return new AppShortcutRepository();
            case 2:
                return new HomeTabScreenImpl();
            case 3:
                return new ServiceFactory(26).create(resolver, parameters);
            case 4:
                return new MarkerViewImpl();
            case 5:
                return new ModeViewImpl();
            case 6:
                return new ChoiceViewImpl();
            case 7:
                return new dralalio.launcher.text.LabelFormatter((AppScope) get(resolver, AppScope.class),
                        (Context) get(resolver, Context.class), (SharedPreferences) get(resolver, SharedPreferences.class));
            case 8:
                return new SettingsListScreenImpl();
            case 9:
                return new ManagerDefinitions(6).create(resolver, parameters);
            case 10:
                return new WidgetPickerScreenImpl();
            case 11:
                return new ColorPickerScreenImpl();
            case 13:
                return new ExportScreenImpl();
            case 14:
                return new WallpaperLoader((WallpaperFileStore) get(resolver, WallpaperFileStore.class));
            case 15:
                return new ProPurchaseController((CoroutineScope) get(resolver, CoroutineScope.class),
                        (SharedPreferences) get(resolver, SharedPreferences.class),
                        (RemoteConfig) get(resolver, RemoteConfig.class), (Context) get(resolver, Context.class),
                        (EventBus) get(resolver, EventBus.class),
                        (PurchaseManager) get(resolver, PurchaseManager.class),
                        (PurchaseHelper) get(resolver, PurchaseHelper.class),
                        (BillingSettings) get(resolver, BillingSettings.class),
                        (CredentialRequest) get(resolver, CredentialRequest.class),
                        (ProStatusProvider) get(resolver, ProStatusProvider.class),
                        (ScreenNavigator) get(resolver, ScreenNavigator.class),
                        (DialogPresenter) get(resolver, DialogPresenter.class),
                        (FeatureFlags) get(resolver, FeatureFlags.class),
                        (AccountProvider) get(resolver, AccountProvider.class),
                        (StyleDefaults) get(resolver, StyleDefaults.class), (RewardApi) get(resolver, RewardApi.class),
                        (ErrorReporter) get(resolver, ErrorReporter.class), (DragState) get(resolver, DragState.class),
                        (MainDispatcher) get(resolver, MainDispatcher.class),
                        (PurchaseItem) get(resolver, PurchaseItem.class));
            case 16:
                return new DefaultWidgetStore((EventBus) get(resolver, EventBus.class), (NewYearTipProvider) get(resolver, NewYearTipProvider.class));
            case 18:
                return new DefaultShortcutStore();
            case 19:
                return new DefaultFeatureRegistryHolder();
            case 20:
                return new DefaultSurfaceScreen();
            case 21:
                return new DefaultItemCollector();
            case 22:
                return new DefaultListHolder();
            case 23:
                return new DefaultSurveyEntry();
            case 24:
                return new DefaultServiceEntry();
            case 25:
                return new DefaultScrollSettings();
            case 26:
                return new DefaultExtraScreen();
            case 27:
                return new DefaultResetScreen();
            case 28:
                return new DefaultColorStore();
            case 29:
                return new UsageNotifier();
            default:
                throw new IllegalStateException("There is no component definition " + kind + " to build");
        }
    }
}
