package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/** A composition local whose value, where nothing provides one, the default factory makes (ProviderSwitch 17, 19, 20). */
public class LocalKey {
    public final ProvidableCompositionLocal<Object> local;

    public LocalKey(Function0<?> defaultFactory) {
        this.local = CompositionLocalKt.staticCompositionLocalOf((Function0<Object>) defaultFactory);
    }
}
