/*
 * Groups ten collaborators in final fields that the constructor sets once. Its only method,
 * execute, ends straight away and never reads the frame it is given.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.categorization.CategoryManager;

/** The app categorization controller's dependencies, as the DI container builds it (ServiceFactory2 25). */
public final class CategorizationController {
    public final AccountProvider accountProvider;
    public final BackendClient backendClient;
    public final MessageBatcher messageBatcher;
    public final SettingsRepository settingsRepository;
    public final AppConfig appConfig;
    /**
     * This is the plain Android SharedPreferences handle, unlike the wrapped settings types beside
     * it.
     */
    public final SharedPreferences preferences;
    public final Dispatcher dispatcher;
    public final ConsentStore consentStore;
    public final CategoryResolver categoryResolver;
    public final CategoryManager categoryManager;

    /**
     * Assigns each argument to its field unchecked, so a null given here surfaces only where that
     * field is later used.
     */
    public CategorizationController(AccountProvider accountProvider, BackendClient backendClient, MessageBatcher messageBatcher, SettingsRepository settingsRepository, AppConfig appConfig, SharedPreferences preferences, Dispatcher dispatcher, ConsentStore consentStore, CategoryResolver categoryResolver, CategoryManager categoryManager) {
        this.accountProvider = accountProvider;
        this.backendClient = backendClient;
        this.messageBatcher = messageBatcher;
        this.settingsRepository = settingsRepository;
        this.appConfig = appConfig;
        this.preferences = preferences;
        this.dispatcher = dispatcher;
        this.consentStore = consentStore;
        this.categoryResolver = categoryResolver;
        this.categoryManager = categoryManager;
    }

    /** The compiled suspend call that ContinuationWrapper re-enters; no file shows its step, so it ends at once (a guess). */
    public Object execute(ResolvableSource frame) {
        // Returning Unit.INSTANCE rather than COROUTINE_SUSPENDED tells a re-entering caller that
        // the suspend call has already finished.
        return kotlin.Unit.INSTANCE;
    }
}
