package app.core;

/** kotlinx's MutableStateFlow() as the compiled code calls it: a watchable value (Observer) that starts at value. */
public final class MutableValues {
    private MutableValues() {
    }

    public static Observer of(Object value) {
        return new Observer(value);
    }
}
