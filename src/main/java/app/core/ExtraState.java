package app.core;

/** The extra value that a request carries on to the dispatcher made for it (payload; may be null). */
public final class ExtraState {
    public final Object payload;

    public ExtraState(Object payload) {
        this.payload = payload;
    }
}
