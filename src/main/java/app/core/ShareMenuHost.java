package app.core;

/** The host that a share menu's callback is called on (ShareMenuHandler's first argument). */
public interface ShareMenuHost {
}
