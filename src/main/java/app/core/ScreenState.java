package app.core;

/** Whether the device's screen is on or off. */
public enum ScreenState {
    ON,
    OFF
}
