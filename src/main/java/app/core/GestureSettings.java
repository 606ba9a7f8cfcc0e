package app.core;

/** The gesture settings that the home features screen is built with. */
public interface GestureSettings {
}
