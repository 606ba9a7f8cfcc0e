package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The provider that stands in while none is given (IndexedValueProvider 22): made on first use, it gives the fallback. */
public final class LazyProviders {
    public static final Lazy<ValueProvider> defaultProvider = LazyKt.lazy(() -> new ValueProvider() {
        @Override
        public Object get() {
            return FallbackValues.DEFAULT;
        }
    });

    private LazyProviders() {
    }
}
