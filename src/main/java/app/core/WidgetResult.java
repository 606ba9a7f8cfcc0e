package app.core;

/** A restored widget's row (DispatchTask, the widget restore): its new id, its size in cells and how it may be resized. */
public class WidgetResult {
    public int appWidgetId;
    public int widthCells;
    public int heightCells;
    public int resizeMode;
}
