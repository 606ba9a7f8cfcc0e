package app.core;

/** Told which item a tile stands for when the tile is tapped (ToastItem). */
public interface ItemClickHandler {
    void onClick(ValueHolder8 item);
}
