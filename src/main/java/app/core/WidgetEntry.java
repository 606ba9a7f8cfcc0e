package app.core;

/** A widget entry, known by its item key. */
public class WidgetEntry {
    public ItemKey itemKey;
}
