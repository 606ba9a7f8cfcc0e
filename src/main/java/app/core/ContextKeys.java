package app.core;

/** The keys of the values that a context holder is asked for (DelayHelper.resolve): context is its Context. */
public final class ContextKeys {
    public static final Object context = new Object();

    private ContextKeys() {
    }
}
