package app.core;

/**
 * Observes the current colour palette property; called with the property and its new value.
 */
public interface PaletteObserver {
    void onChanged(Object property, Object value);
}
