package app.core;

/** The clock settings that the home features screen is built with. */
public interface ClockSettings {
}
