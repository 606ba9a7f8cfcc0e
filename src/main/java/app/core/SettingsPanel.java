package app.core;

/**
 * A settings panel that can be run (opened): the productivity screen runs its gesture settings' panel when the weather
 * switch is changed against the weather setting (FinishAwareCallback).
 */
public interface SettingsPanel {
    void run();
}
