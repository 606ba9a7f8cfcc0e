package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Makes the shared backend client that ApiRequests keeps (case 24, the only one used): the app's
 * BackendClient, made on first use.
 */
public final class ApiClientFactory implements Function0<Object> {
    private final int id;

    public ApiClientFactory(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        return new BackendClient();
    }
}
