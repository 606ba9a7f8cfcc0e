package app.core;

/**
 * Reports a view type that an adapter cannot create a holder for.
 */
public final class AdapterErrors {
    private AdapterErrors() {
    }

    public static void onInvalidViewType(int viewType) {
        throw new IllegalStateException("Unknown view type " + viewType);
    }
}
