package app.core;

/** What a frame listener is handed when it should open the settings if a permission was denied (ActionCallback 3). */
public interface FrameToken {
}
