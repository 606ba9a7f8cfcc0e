package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/**
 * A factory of a default value. MainDispatcher gives the main thread's coroutine dispatcher (the
 * default of Holder.DEFAULT).
 */
public final class LazyInitializer implements Function0<Object> {
    public static final LazyInitializer MainDispatcher = new LazyInitializer();

    @Override
    public Object invoke() {
        return Dispatchers.getMain();
    }
}
