package app.core;

/** The tap on a shortcut's icon (ActionDispatcher 7), made with the icon's state; no file shows what a tap does. */
public final class IconClickListener {
    public final IconState state;

    public IconClickListener(IconState state) {
        this.state = state;
    }
}
