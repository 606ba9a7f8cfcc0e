package app.core;

/**
 * What a list's tiles are handled by (DialogSheetAdapter keeps the sheet's, TileMarginItem a widget
 * backup's). Its callers read none of its members yet, so it declares none.
 */
public interface TileHandler {
}
