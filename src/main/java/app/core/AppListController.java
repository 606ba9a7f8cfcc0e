package app.core;

/** The controller of the account's app list, as the DI container builds it (ServiceFactory2 1). */
public final class AppListController {
    public final BackendClient backendClient;
    public final AccountProvider accountProvider;
    public final AppListProvider appListProvider;
    public final SettingsRepository settingsRepository;

    public AppListController(BackendClient backendClient, AccountProvider accountProvider, AppListProvider appListProvider, SettingsRepository settingsRepository) {
        this.backendClient = backendClient;
        this.accountProvider = accountProvider;
        this.appListProvider = appListProvider;
        this.settingsRepository = settingsRepository;
    }
}
