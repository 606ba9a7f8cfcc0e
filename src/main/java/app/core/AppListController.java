package app.core;

/**
 * The controller of the account's app list, as the DI container builds it (ServiceFactory2 1). The pricing
 * overview request (PricingOverviewSuspendLambda) reads its parts under other names: the country detector (the
 * AppListProvider), the device's token source (the settings), the account (its session) and the HTTP client.
 */
public final class AppListController {
    public final BackendClient backendClient;
    public final AccountProvider accountProvider;
    public final AppListProvider appListProvider;
    public final SettingsRepository settingsRepository;
    public final AppListProvider countryDetector;
    public final SettingsRepository tokenSource;
    public final AccountProvider themeRepository;
    public final BackendClient httpClient;

    public AppListController(BackendClient backendClient, AccountProvider accountProvider, AppListProvider appListProvider, SettingsRepository settingsRepository) {
        this.backendClient = backendClient;
        this.accountProvider = accountProvider;
        this.appListProvider = appListProvider;
        this.settingsRepository = settingsRepository;
        this.countryDetector = appListProvider;
        this.tokenSource = settingsRepository;
        this.themeRepository = accountProvider;
        this.httpClient = backendClient;
    }
}
