package app.core;

import android.content.Context;

/** The consent manager's dependencies, as the DI container builds them (DefinitionFactory 3). */
public final class ConsentManager {
    public final ConsentSettings consentSettings;
    public final Context context;
    public final BackendClient backendClient;

    public ConsentManager(ConsentSettings consentSettings, Context context, BackendClient backendClient) {
        this.consentSettings = consentSettings;
        this.context = context;
        this.backendClient = backendClient;
    }
}
