package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Builds one of the API's shared objects on first use, chosen by kind. Kind 24 is the backend
 * client that ApiRequests.client holds.
 */
public final class ApiClientFactory implements Function0<Object> {
    public final int kind;

    public ApiClientFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 24:
                return new BackendClient();
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
