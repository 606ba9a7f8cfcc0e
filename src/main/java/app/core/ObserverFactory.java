package app.core;

/** A watchable value (Observer, kotlinx's MutableStateFlow) that starts at the given value. */
public final class ObserverFactory {
    private ObserverFactory() {
    }

    public static Observer just(Object value) {
        return new Observer(value);
    }
}
