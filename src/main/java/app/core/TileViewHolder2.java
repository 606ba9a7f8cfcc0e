package app.core;

/**
 * The tile list's holder that a widget row belongs to (WidgetViewHolder is made with it and hands it
 * to its binder). No caller reads a member of it yet.
 */
public interface TileViewHolder2 {
}
