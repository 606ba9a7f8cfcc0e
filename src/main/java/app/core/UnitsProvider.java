package app.core;

/**
 * The weather units service as the calendar dialog's adapter (HomeTilesAdapter) is handed it; the
 * adapter reads the temperature unit from it as a ContextMenuController.
 */
public interface UnitsProvider {
}
