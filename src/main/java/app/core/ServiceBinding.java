package app.core;

import android.content.Context;

/**
 * A binding to one of the app's services as the container builds it: either from the context, the
 * settings and the service entry's client and configuration (ActionDispatcher9 20, when an entry
 * resolves), or from the service's key and the registry that holds it (ServiceFactory 27, which the
 * theme repository is built with). Its users read none of its members yet.
 */
public final class ServiceBinding {
    public final Context context;
    public final Settings settings;
    public final Object client;
    public final Object config;
    public final ServiceKey key;
    public final Object registry;

    public ServiceBinding(Context context, Settings settings, Object client, Object config) {
        this.context = context;
        this.settings = settings;
        this.client = client;
        this.config = config;
        this.key = null;
        this.registry = null;
    }

    public ServiceBinding(ServiceKey key, Object registry) {
        this.context = null;
        this.settings = null;
        this.client = null;
        this.config = null;
        this.key = key;
        this.registry = registry;
    }
}
