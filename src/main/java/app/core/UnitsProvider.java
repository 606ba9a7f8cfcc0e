package app.core;

/**
 * The weather units service as the calendar dialog's adapter (HomeTilesAdapter) is handed it: the weather
 * settings (EventBus2), which the adapter reads the temperature unit from.
 */
public interface UnitsProvider {
}
