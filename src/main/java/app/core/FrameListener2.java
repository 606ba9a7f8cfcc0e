package app.core;

import java.util.ArrayList;

/**
 * A source that the purchase screen's billing data listens to while the screen is started
 * (FeatureFlagsHolder.attach adds it to listeners in onStart, onStop removes it), and that is told to
 * open the settings when a permission it needs was denied (ActionCallback 3). No file shows how it opens
 * them, so each kind of source says.
 */
public abstract class FrameListener2 {
    /** Who hears this source's changes while attached. */
    public final ArrayList<Object> listeners = new ArrayList<>();

    /** Opens the settings when the permission that token stands for was denied. */
    public abstract void openSettingsIfDenied(FrameToken token);

    /** Tells the listeners that the settings are being opened. */
    public abstract void dispatchSettings();
}
