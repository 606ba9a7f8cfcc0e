package app.core;

/** A list item that wraps another item (its source) and switches between display modes (ClickableItemHolder). */
public interface ModeSwitchable {
    Object getSource();

    int getCurrentMode();

    void setCurrentMode(int mode);
}
