package app.core;

/** Providers whose value is made once, on the first read, and kept (the DI's cached provider). */
public final class ProviderCache {
    private ProviderCache() {
    }

    /** A source that makes the provider's value on first read: its snapshot, or what it supplies. */
    public static ValueSource of(Object provider) {
        return new ValueSource() {
            private boolean made;
            private Object value;

            @Override
            public synchronized Object getValue() {
                if (!made) {
                    value = provider instanceof Snapshotable ? ((Snapshotable) provider).snapshot()
                            : provider instanceof ValueSupplier ? ((ValueSupplier) provider).get() : provider;
                    made = true;
                }
                return value;
            }
        };
    }
}
