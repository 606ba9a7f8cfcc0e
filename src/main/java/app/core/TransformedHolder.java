package app.core;

/** A value with the step that transforms it (TaskDispatcher4 17: SqlPlaceholders.from gives the transformed value). */
public final class TransformedHolder {
    public final Object value;
    public final ActionFunction transform;

    public TransformedHolder(Object value, ActionFunction transform) {
        this.value = value;
        this.transform = transform;
    }
}
