package app.core;

import kotlin.Lazy;

/** Holds, made on first use, the value (the icon pack screen) that a countdown reports to. */
public final class CountdownFlag {
    public final Lazy<?> valueHolder;

    public CountdownFlag(Lazy<?> valueHolder) {
        this.valueHolder = valueHolder;
    }
}
