package app.core;

/** An icon load as ActionDispatcher 7 sets it up: where the icon is drawn and what a tap on it does. */
public class IconBinding {
    public ImageTarget target;
    public IconClickListener clickListener;
}
