package app.core;

/** The screen that an options sheet's widget tile selects its widget on (ActionHandler.onTileClicked 22, 23): its id. */
public interface SafeContextWrapper {
    String getId();
}
