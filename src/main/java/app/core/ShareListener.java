package app.core;

/** Hears what a share menu entry hands on (ShareMenuHandler): its label, as is or tagged with its kind. */
public interface ShareListener {
    void onShare(Object shared);
}
